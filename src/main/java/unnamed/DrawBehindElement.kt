/*
 * Compose modifier element that builds a DrawBehindNode holding the draw lambda, swaps in the new
 * lambda on update, and reports itself as drawBehind to the inspector.
 */
package unnamed

private class DrawBehindElement(
    val onDraw: ContentDrawScope.() -> Unit
) : ModifierNodeElement<DrawBehindNode>() {
    override fun create() = DrawBehindNode().let { it.onDraw = onDraw; it }

    override fun update(node: DrawBehindNode) {
        node.onDraw = onDraw
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "drawBehind"
        properties["onDraw"] = onDraw
    }

    override fun hashCode(): Int = onDraw.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? DrawBehindElement ?: return false
        // Lambdas are compared by identity, not structure.
        return onDraw === otherModifier.onDraw
    }
}
