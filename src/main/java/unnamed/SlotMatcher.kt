/*
 * Compares items from two chain vectors at positions shifted by offset, treating them as the same
 * kind when they are equal or share a class.
 */
package unnamed

import androidx.compose.ui.Modifier

class SlotMatcher(
	val context: ChainOwner,
	var cursor: Modifier.Node,
	var offset: Int,
	var leftItems: ItemVector,
	var rightItems: ItemVector,
	var strict: Boolean,
) {

	fun isSameItemKind(leftIndex: Int, rightIndex: Int): Boolean {
		val leftItem = leftItems.get(offset + leftIndex) as ChainItem
		val rightItem = rightItems.get(offset + rightIndex) as ChainItem

		return leftItem == rightItem || leftItem::class == rightItem::class
	}

}
