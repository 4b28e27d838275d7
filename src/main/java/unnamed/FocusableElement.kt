/*
 * Defines a modifier element that creates a focusable node with no interaction source and resets
 * the node to none on update.
 */
package unnamed

private class FocusableElement : ModifierNodeElement<FocusableNode>() {
    override fun create(): FocusableNode {
        return FocusableNode(null)
    }

    override fun update(node: FocusableNode) {
        node.updateInteraction(null)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "focusable"
        properties["enabled"] = true
        properties["interactionSource"] = null
    }

    override fun hashCode(): Int {
        return 0
    }

    /**
     * Any two instances count as equal, which matches the constant hash code.
     */
    override fun equals(other: Any?): Boolean = other === this || other is FocusableElement
}
