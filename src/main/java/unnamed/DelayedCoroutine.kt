/*
 * Runs the timer's dispatcher over the span from 0 to duration, or backwards when reverse is set.
 * It does this as a suspend function object that completes once the dispatch finishes.
 */
package unnamed

import kotlin.jvm.functions.Function2

class DelayedCoroutine(
    private val reverse: Boolean,
    private val timer: FlingSource,
    private val duration: Long,
    completion: ResumeTarget?
) : SuspendTask(2, completion),
    Function2<TaskScope, ResumeTarget, Any?> {

    // 0 before the call, 1 or 2 once the forward or reverse call was started.
    private var label: Byte = 0

    override fun create(value: Any?, completion: ResumeTarget): ResumeTarget =
        DelayedCoroutine(reverse, timer, duration, completion)

    override fun invoke(p1: TaskScope, completion: ResumeTarget): Any? =
        (create(p1, completion) as DelayedCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        Checks.throwOnFailure(result)
        if (label == 0.toByte()) {
            val rasterController = timer.dispatcher
            // With duration 300 and reverse set, the dispatch runs from 300 to 0.
            val start = if (reverse) duration else 0L
            val end = if (reverse) 0L else duration
            // The label changes before dispatching, so a resumed call skips straight to returning
            // Unit, or to rethrowing a failed dispatch.
            label = if (reverse) 2.toByte() else 1.toByte()
            if (rasterController.dispatch(start, end, this) === SuspendSignal.COROUTINE_SUSPENDED) {
                return SuspendSignal.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
