/*
 * Packs three untyped payloads and a tag into one no-argument function object, so several
 * unrelated callbacks can share a single class. invoke casts the payloads to the types that its
 * tag's branch expects and then runs that branch. The branches release a packed counter, call a
 * certificate chain cleaner, bind a view group, build a layout wrapper, update a graphics layer
 * from a drawing block, or detach listeners from a view. A payload of the wrong type for its tag
 * fails with ClassCastException.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger

// Zero-argument callback whose action is chosen by [tag].
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class TaggedThunk(
    val payload1: Any?,
    val payload2: Any?,
    val payload3: Any?,
    val tag: Byte,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag.toInt()) {
            0 -> {
                val coroutine = payload1 as CoroutineThing
                val property = payload2 as ViewProperty
                val flag = payload3 as WaitingFlag
                coroutine.finish()
                val counter: AtomicInteger = property.counter as PackedCounter
                val id = flag.id
                // Decrement only while bits 27..30 still hold this id
                while (true) {
                    val get = counter.get()
                    // If another thread changes the counter between get and compareAndSet, the
                    // compare fails and the loop reads again. With id 3 and value (3 shl 27) + 5,
                    // it stores (3 shl 27) + 4, while a different id writes the same value back
                    // unchanged.
                    val compareAndSet = counter.compareAndSet(get, if ((get ushr 27 and 15) == id) get - 1 else get)
                    if (compareAndSet) break
                }
                return Unit
            }
            1 -> {
                val pinner = payload1 as okhttp3.CertificatePinner
                val handshake = payload2 as okhttp3.Handshake
                val address = payload3 as okhttp3.Address
                // The !! throws NullPointerException when the pinner has no chain cleaner.
                val cleaner = pinner.certificateChainCleaner!!
                val list = handshake.a()
                return cleaner.a(address.url.host, list)
            }
            2 -> {
                val resolver = payload1 as DeferredResolver
                val group = payload2 as ViewGroup
                resolver.binder.bind(group, payload3)
                return Unit
            }
            3 -> {
                val cached = payload1 as CachedValue
                val search = payload2 as SearchBooksFunction
                val key = payload3 as ItemKey
                val snapshot = cached.value as LayoutSnapshot
                val pageRangeState = search.pager.visibleRange as PageRangeState
                val range = ViewRange(pageRangeState.value as IntRange, snapshot)
                return LayoutWrapper(search, snapshot, key, range)
            }
            4 -> {
                val function = payload1 as Function1<LayerScope, Unit>
                val layer = payload2 as GraphicsLayer2
                val changedFlag = payload3 as ChangedFlag
                val scope = GraphicsLayer2.sharedScope
                // The block writes into a shared scope, and the layer's stored shape, clip and
                // outline bounds are then compared with that scope to find what changed.
                function.invoke(scope)
                val sameShape = layer.shape == scope.shape
                val clipChanged = layer.clip != scope.clip
                val outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                scope.outline = outline
                val sameBounds = layer.outlineBounds == outline?.bounds()
                changedFlag.changed = !sameBounds
                // Layer fields are rewritten only when the shape, clip or outline bounds differ.
                // The rounded bounds stay Bounds.ZERO when there is no outline or the outline has
                // no bounds.
                if (!sameShape || clipChanged || !sameBounds) {
                    layer.shape = scope.shape
                    layer.clip = scope.clip
                    layer.outlineBounds = scope.outline?.bounds() ?: Bounds.ZERO
                    var rounded = Bounds.ZERO
                    val currentOutline = scope.outline
                    if (currentOutline != null) {
                        val bounds = currentOutline.bounds()
                        if (bounds != null) {
                            val intBounds = BoundsMath.roundOut(bounds)
                            rounded = Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom)
                        }
                    }
                    layer.roundedBounds = rounded
                    // attached is set to true only after this check, so the first call never
                    // invalidates the owner. Later calls invalidate it when the clip flag changed,
                    // or when clipping is on and the shape changed.
                    if (layer.attached && (clipChanged || layer.clip && !sameShape)) {
                        layer.owner.invalidate()
                    }
                }
                layer.attached = true
                return Unit
            }
            else -> {
                val view: View = payload1 as HostView
                val listener = payload2 as AttachListener
                val callback = payload3 as PoolCallback
                // Both the attach listener and the pool callback are removed, so the view no
                // longer reaches either one.
                view.removeOnAttachStateChangeListener(listener)
                AndroidHelpers.listenerHolder(view).listeners.remove(callback)
                return Unit
            }
        }
    }
}
