/*
 * Singleton modifier element that creates a FocusTargetNode, leaves it unchanged on update,
 * compares by identity and shows as focusTargetInterop.
 */
package unnamed

private object FocusTargetInteropElement : ModifierNodeElement<FocusTargetNode>() {
    override fun create(): FocusTargetNode = FocusTargetNode()

    override fun update(node: FocusTargetNode) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int = 1019320052

    override fun InspectorInfo.inspectableProperties() {
        name = "focusTargetInterop"
    }
}
