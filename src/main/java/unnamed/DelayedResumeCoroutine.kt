/*
 * Waits for delayMillis as a long delay plus a final 8 ms delay, then resumes the owner's pending
 * continuation with a DelayElapsed carrying the full delayMillis. A state byte records which delay
 * is awaited, so each resume continues after the step that suspended.
 */
package unnamed

// Waits for the delay in two steps, then resumes the controller's pending continuation.
public class DelayedResumeCoroutine(
    public val delayMillis: Long,
    public val owner: DelayController,
    completion: CoroutineContinuation,
) :
    BaseSuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first delay, 1 while waiting on delayMillis - 8, and 2 while waiting on the
     * final 8 ms; any other value fails.
     */
    public var state: Byte = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return DelayedResumeCoroutine(delayMillis, owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance, whose state starts at 0, and runs it at once.
        val delayedResumeCoroutine =
            create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as DelayedResumeCoroutine
        return delayedResumeCoroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val state = this.state
        val delayMillis = this.delayMillis
        delays@ do {
            when (state.toInt()) {
                0 -> {
                    CoroutineSupport.throwOnFailure(result)
                    this.state = 1
                    // Returns the suspension marker so the caller waits. On resume, invokeSuspend
                    // runs again with state 1 and falls through to the second delay.
                    if (Delays.delay(delayMillis - 8L, this) == suspended) {
                        return suspended
                    }
                }

                1 -> {
                    CoroutineSupport.throwOnFailure(result)
                }

                2 -> {
                    CoroutineSupport.throwOnFailure(result)
                    // Leaves the do-while(false) block, so the resume below runs only after both
                    // delays.
                    break@delays
                }

                else -> {
                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            this.state = 2
            if (Delays.delay(8L, this) == suspended) {
                return suspended
            }
        } while (false)
        // If nothing is pending on the owner, the wait ends without resuming anything.
        val continuation = owner.pendingContinuation
        if (continuation != null) {
            val elapsed = DelayElapsed(delayMillis)
            continuation.resumeWith(ResultBox(elapsed))
        }
        return Unit
    }
}
