/*
 * Compose modifier element that creates a DrawWithContentNode holding the onDraw lambda and, when
 * the element changes, pushes the new lambda into the existing node.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class DrawWithContentElement(
    private val onDraw: ContentDrawScope.() -> Unit
) : ModifierNodeElement<DrawWithContentNode>() {

    override fun create(): DrawWithContentNode {
        val node = DrawWithContentNode()
        node.onDraw = onDraw
        return node
    }

    override fun update(
        node: DrawWithContentNode
    ) {
        node.onDraw = onDraw
    }

    override fun hashCode(): Int {
        return onDraw.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawWithContentElement) return false

        // Equality is by lambda identity, so a fresh lambda instance makes elements unequal and
        // triggers update; hashCode uses the same lambda to stay consistent.
        return onDraw === other.onDraw
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "drawWithContent"
        properties["onDraw"] = onDraw
    }

}
