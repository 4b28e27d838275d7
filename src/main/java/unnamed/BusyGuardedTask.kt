/*
 * Abstract base holding a parent dispatcher, a producer function and a mutable next state, plus an
 * inProgress flag that runBlock raises while a block runs. consumeAll marks every change in a
 * pointer event as consumed.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class BusyGuardedTask(
    val parent: ScrollDispatcher,
    val producer: Function2<*, *, *>,
    var next: LifecycleState?
) {

    var inProgress = false
    val mutex: ItemBuilder = ItemBuilder(26.toByte())

    fun setCurrentState(state: LifecycleState?) {
        this.next = state
    }

    /** Runs [block] in its own scope, marking the task busy while it runs. */
    suspend fun runBlock(block: suspend CoroutineScope.() -> Unit) {
        inProgress = true
        try {
            // coroutineScope returns only after every child launched inside block finishes, so
            // inProgress stays true for all of them.
            coroutineScope {
                block()
            }
        } finally {
            // Reset in finally so the flag clears even when block throws or is cancelled.
            inProgress = false
        }
    }

    companion object {

        @JvmStatic
        fun consumeAll(event: PointerEvent) {
            val changes = event.changes
            val size = changes.size
            for (i in 0 until size) {
                changes[i].consume()
            }
        }

    }
}
