/*
 * A Compose modifier element that carries a painter, an alignment, a clip flag and a padding
 * orientation and copies all four onto a FactoryNode, on a fresh node in create and on the
 * existing one in update. Because equals and hashCode cover the same four values, two elements
 * built from equal inputs count as unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class NodeFactoryElement(
    val painter: PainterSource,
    val alignment: AlignmentSpec,
    val clipToBounds: Boolean,
    val modifierPadding: Orientation
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        val mb=FactoryNode()
        mb.painter=painter
        mb.alignment=alignment
        mb.clipToBounds=clipToBounds
        mb.modifierPadding=modifierPadding
        return mb
    }

    override fun update(node: Modifier.Node) {
        // The cast holds only for nodes this element made in create; any other node type throws
        // ClassCastException.
        val mb=node as FactoryNode
        mb.painter=painter
        mb.alignment=alignment
        mb.clipToBounds=clipToBounds
        mb.modifierPadding=modifierPadding
    }

    /**
     * Left empty, so inspection tools see no properties for this element.
     */
    override fun InspectorInfo.inspectableProperties() {
    }

    override fun hashCode(): Int {
        var result=painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + modifierPadding.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeFactoryElement) return false
        return painter == other.painter && alignment == other.alignment && clipToBounds == other.clipToBounds && modifierPadding == other.modifierPadding
    }
}
