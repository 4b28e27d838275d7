/*
 * Creates a FunctionHolder node that holds the builder and a StateHolder5 delegate wired through a
 * LambdaAdapter, and on update only swaps in the new builder. Equality uses builder identity, so
 * recomposing with the same builder instance leaves the node alone.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class TextContextMenuComponent(
    val builder: Function2<*, *, *>
) : ModifierNodeElement<FunctionHolder>() {

    override fun create() = FunctionHolder().apply {
        callback = builder
        val adapter = LambdaAdapter(this, 5)
        addDelegate(StateHolder5().also { it.provider = adapter })
    }

    override fun update(node: FunctionHolder) {
        node.callback = builder
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "addTextContextMenuDataComponentsWithResources"
        properties["builder"] = builder
    }

    override fun equals(other: Any?) =
        this === other || (other is TextContextMenuComponent && builder === other.builder)

    override fun hashCode() = builder.hashCode()
}
