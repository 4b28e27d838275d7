/*
 * A stateless singleton element that creates a fresh FocusTargetNode for each use, leaves existing
 * nodes unchanged on update and is equal only to itself.
 */
package unnamed

object FocusTargetElement : ModifierNodeElement<FocusTargetNode>() {

    override fun create(): FocusTargetNode = FocusTargetNode()

    override fun update(node: FocusTargetNode): Unit = Unit

    override fun InspectorInfo.inspectableProperties() {
        name = "focusTarget"
    }

    override fun equals(other: Any?) = other === this
    override fun hashCode() = 1739042953
}
