/*
 * Modifier element whose node takes a TextStyle. On update it pushes the style, resolved for the
 * node's layout direction, into the node and its min-size state, then requests remeasurement.
 * Equality rests on style alone.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults

private class TextFieldMinSizeElement(
	private val style: TextStyle
) : ModifierNodeElement<TextFieldMinSizeNode>() {
	override fun create(): TextFieldMinSizeNode {
		return TextFieldMinSizeNode(
			style = style
		)
	}

	override fun update(node: TextFieldMinSizeNode) {
		val layoutDirection = node.requireLayoutNode().layoutDirection
		// Defaults are resolved against the node's current layout direction, so the same style can
		// resolve differently in RTL and LTR.
		val resolvedStyle = resolveDefaults(style, layoutDirection)
		node.updateStyle(resolvedStyle, node.currentValueOf(LocalFontFamilyResolver))
		val minSizeState = node.minSizeState ?: throw illegalState("Min size state is not set.")
		minSizeState.update(style = resolvedStyle)
		// Without invalidation the node would keep the size measured for the old style.
		node.invalidateMeasurement()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextFieldMinSizeElement) return false

		if (style != other.style) return false
		return true
	}

	override fun hashCode(): Int {
		var result = style.hashCode()
		return result
	}

	override fun InspectorInfo.inspectableProperties() {
		name = "textFieldMinSize"
		properties["style"] = style
	}
}
