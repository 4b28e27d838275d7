/*
 * Starts a text input session from a modifier node through its owner. It fails for an unattached
 * node, and calls FilterContext.reject instead when a session value is already present in the
 * node's composition context.
 */
package unnamed

import androidx.compose.ui.node.Owner

val sessionKey = SessionKey(LazyValueSupplier(28), 1)

suspend fun DelegatableNode.establishSession(block: suspend Owner.() -> Unit) {
    if (!node.isAttached) {
        CoroutineErrors.throwIllegalState("establishTextInputSession called from an unattached node")
        return
    }
    val owner = ModifierFactory.requireOwner(this)
    val compositionCtx = ModifierFactory.requireLayoutNode(this).localContext as CompositionContext
    val sessionJob = CompositionLocals.valueOf(compositionCtx, sessionKey)
    if (sessionJob != null) {
        FilterContext.reject()
    } else {
        owner.establishSession(block)
    }
}

suspend fun Owner.establishSession(block: suspend Owner.() -> Unit) {
    (this as ComposeOwnerView).startInputSession(block)
}
