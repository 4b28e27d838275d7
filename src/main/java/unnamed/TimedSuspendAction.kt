/*
 * A three-argument suspend lambda that turns loading on, collects a StateFlow2 receiver and, once
 * collection ends, calls onQuickResult with the item id if under 300 ms passed; loading is then
 * turned off. invoke builds a fresh instance and fills its fields, and invokeSuspend runs as a
 * resumable state machine. In that state machine, started tells a first run from a resumption
 * after collect suspended, and startMillis carries the start time across the suspension. An
 * Exception ends the action quietly, while any other Throwable is rethrown; on both paths loading
 * is cleared first.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedSuspendAction(
    val onLoadingChanged: (Boolean) -> Unit,
    val onQuickResult: CaseDispatchFunction1,
    continuation: Continuation<Unit>?,
) : SuspendLambda(3, continuation),
    Function3<Any?, Any?, Any?, Any?> {
    var startMillis: Long = 0
    var started: Boolean = false
    var receiver: StateFlow2? = null
    var itemId: Long = 0

    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
    ): Any? {
        val p2 = (p2 as DelayMillisHolder).value
        // Each call gets its own instance, so calls do not share receiver, itemId or timing state.
        val coroutineScope = TimedSuspendAction(onLoadingChanged, onQuickResult, p3 as Continuation<Unit>?)
        coroutineScope.receiver = p1 as StateFlow2
        coroutineScope.itemId = p2
        return coroutineScope.invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val p0 = receiver
        val p2 = itemId
        val coroutine_SUSPENDED = COROUTINE_SUSPENDED
        val startMillis: Long
        // Resumed path: p1 carries the outcome of the suspended collect, and a failure ends the
        // action with loading cleared.
        if (started) {
            if (!started) {
                Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            startMillis = this.startMillis
            try {
                SharedHelpers.throwIfFailure(p1)
            } catch (e: Exception) {
                onLoadingChanged(false)
                return Unit
            } catch (e: Throwable) {
                onLoadingChanged(false)
                throw e
            }
        } else {
            SharedHelpers.throwIfFailure(p1)
            val currentTimeMillis = System.currentTimeMillis()
            onLoadingChanged(true)
            try {
                receiver = null
                itemId = p2
                this.startMillis = currentTimeMillis
                // Timing and id are saved before collect, so a later resumption can restore them.
                started = true
                if (p0!!.collect(this) == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED
                }
            } catch (e: Exception) {
                onLoadingChanged(false)
                return Unit
            } catch (e: Throwable) {
                onLoadingChanged(false)
                throw e
            }
            startMillis = currentTimeMillis
        }
        try {
            // Example: start at 1000 ms and finish at 1250 ms gives 250, below 300, so
            // onQuickResult fires; finishing at 1300 ms does not.
            if (System.currentTimeMillis() - startMillis < 300L) {
                onQuickResult.invoke(DelayMillisHolder(p2))
            }
        } catch (e: Exception) {
            // Exceptions only end the action; the loading flag is still cleared below.
        } finally {
            onLoadingChanged(false)
        }
        return Unit
    }
}
