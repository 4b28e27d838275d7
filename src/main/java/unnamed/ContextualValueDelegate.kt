/*
 * Passes value reads and writes straight to the wrapped MutableState while exposing a coroutine
 * context; invokeWithCleanup suspends until cancellation and then runs onDispose.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ContextualValueDelegate<T>(val delegate: MutableState<T>, override val context: CoroutineContext) :
  ContextualState, MutableState<T> {
  // Suspends until the coroutine is cancelled, then runs the cleanup.
  override suspend fun invokeWithCleanup(onDispose: () -> Unit): Nothing {
    try {
      suspendCancellableCoroutine<Nothing> {}
    } finally {
      onDispose()
    }
  }

  override var value: T
    get() = delegate.value
    set(value) { delegate.value = value }
}
