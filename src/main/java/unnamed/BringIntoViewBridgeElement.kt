/*
 * Modifier element that creates a BringIntoViewBridgeNode holding a callback; two elements match
 * only when they hold the very same callback instance.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class BringIntoViewBridgeElement(
    val callback: Callback4
) : ModifierNodeElement() {

    override fun create(): Modifier.Node =
        BringIntoViewBridgeNode(callback)

    override fun equals(other: Any?): Boolean =
        this === other || (other is BringIntoViewBridgeElement && callback === other.callback)

    override fun inspectProperties(info: InspectorInfo) {
        info.name = "requestRectangleBringIntoViewBridge"
    }

    override fun hashCode(): Int =
        callback.hashCode()

    override fun update(node: Modifier.Node) {
        val bridgeNode = node as BringIntoViewBridgeNode

        bridgeNode.callback = callback

        // An attached node reports its current bounds to the new callback at once.
        if (bridgeNode.isAttached) {
            callback(bridgeNode.bounds)
        }
    }

}
