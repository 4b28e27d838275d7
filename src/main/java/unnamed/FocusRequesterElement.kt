/*
 * Creates a SubscriptionNode that points at a focusRequester. On update it moves the node from the
 * old requester's node collection to the new one's. Equality and hash depend only on
 * focusRequester, which lets an unchanged element be recognised as equal.
 */
package unnamed

internal class FocusRequesterElement(
    val focusRequester: LayoutMode,
) : NodeElement<SubscriptionNode>() {

    override fun create(): SubscriptionNode {
        val node = SubscriptionNode()
        node.focusRequester = focusRequester
        return node
    }

    /**
     * The node is removed before reassignment because the old requester would otherwise keep a
     * stale reference to it.
     */
    override fun update(node: SubscriptionNode) {
        node.focusRequester.nodes.remove(node)
        node.focusRequester = focusRequester
        node.focusRequester.nodes.add(node)
    }

    override fun InspectionInfo.inspect() {
        name = "focusRequester"
        properties.record(focusRequester, "focusRequester")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false

        if (focusRequester != other.focusRequester) return false

        return true
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$focusRequester)"
    }
}
