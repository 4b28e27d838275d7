/*
 * Describes a Compose modifier element that creates a SizedLayoutNode from its orientation,
 * unbounded flag and measure block. On later compositions it pushes the same three values into the
 * node it already has. Equality and hashing use the alignment, the unbounded flag and key, but not
 * the block or inspector name, so key is what tells two blocks apart.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class AlignedElement(
    val alignment: LayoutOrientation,
    val unbounded: Boolean,
    val layoutBlock: Function2<*, *, *>,
    val key: Any,
    val inspectorName: String
) : ModifierNodeElement<SizedLayoutNode>() {

    override fun create() = SizedLayoutNode(
        alignment = alignment,
        unbounded = unbounded,
        measureBlock = layoutBlock
    )

    /**
     * Reuses the existing node and overwrites all three settings, so no node state survives from
     * an earlier element.
     */
    override fun update(node: SizedLayoutNode) {
        node.setOrientation(alignment)
        node.setFillMaxSize(unbounded)
        node.setMeasureBlock(layoutBlock)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = inspectorName
        properties["align"] = key
        properties["unbounded"] = unbounded
    }

    /**
     * Same fields as equals: 31 * (31 * alignment hash + unbounded hash) + key hash.
     */
    override fun hashCode(): Int =
        31 * (
                31 * alignment.hashCode() + unbounded.hashCode()
                ) + key.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AlignedElement

        // Alignment is compared by identity, not with equals.
        return alignment === other.alignment &&
                unbounded == other.unbounded &&
                key == other.key
    }
}
