/*
 * Describes a Compose modifier element that carries the callback for when handwriting slop is
 * exceeded. It creates a CallbackModifierNode once and then swaps that node's callback on each
 * update. Equality is by lambda identity.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element for creating a [CallbackModifierNode].
 */
internal class StylusHandwritingElement(
    val onHandwritingSlopExceeded: () -> Unit
) : ModifierNodeElement<CallbackModifierNode>() {

    override fun create(): CallbackModifierNode =
        CallbackModifierNode(onHandwritingSlopExceeded)

    /**
     * Reassigns the callback on the existing node instead of creating a new one, so the node's own
     * state is kept.
     */
    override fun update(node: CallbackModifierNode) {
        node.callback = onHandwritingSlopExceeded
    }

    override fun hashCode(): Int {
        return onHandwritingSlopExceeded.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHandwritingElement) return false
        // Uses reference equality, so a new lambda instance makes the elements unequal and sends
        // the new callback to the node through update.
        return onHandwritingSlopExceeded === other.onHandwritingSlopExceeded
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "stylusHandwriting"
        properties["onHandwritingSlopExceeded"] = onHandwritingSlopExceeded
    }
}
