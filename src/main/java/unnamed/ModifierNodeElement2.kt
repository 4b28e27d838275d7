/*
 * Compose modifier element that creates a SurveyPointTextLogicNode holding state and, on update,
 * passes a changed state on to that node.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ModifierNodeElement2(
    val state: ModifierState,
) : NodeElement() {

    override fun create(): Modifier.Node = SurveyPointTextLogicNode().apply {
        state = this@ModifierNodeElement2.state
    }

    override fun update(node: Modifier.Node) {
        val n = node as SurveyPointTextLogicNode
        val current = n.state
        val next = state
        // Only a differing state is assigned to the node and triggers onStateChanged, so an equal
        // state causes no reaction.
        if (next != current) {
            n.state = next
            n.onStateChanged()
        }
    }

    override fun inspect(node: InspectorData) {
        // No inspectable properties are reported.
    }

    /**
     * Equality and hashCode both depend on state alone, so they stay consistent with each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierNodeElement2) return false
        return other.state == state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
