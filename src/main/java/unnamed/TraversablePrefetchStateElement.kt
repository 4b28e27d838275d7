/*
 * Compose modifier element that creates a PrefetchStateNode holding the given PrefetchState, and
 * on update points the existing node at the current state. Equality and hashing use only
 * prefetchState, so Compose skips update when the states are equal and calls it otherwise.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class TraversablePrefetchStateElement(
    val prefetchState: PrefetchState
) : ModifierNodeElement<PrefetchStateNode>() {
    override fun create(): PrefetchStateNode = PrefetchStateNode().also {
        it.prefetchState = prefetchState
    }

    override fun update(node: PrefetchStateNode) {
        node.prefetchState = prefetchState
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "traversablePrefetchState"
        value = prefetchState
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is TraversablePrefetchStateElement && prefetchState == other.prefetchState)

    override fun hashCode(): Int = prefetchState.hashCode()

    override fun toString(): String =
        "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
}
