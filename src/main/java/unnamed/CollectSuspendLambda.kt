/*
 * Runs collection of the store into a CollectorWrapper built from the given collector and kind, as
 * a resumable suspend lambda. invoke uses create to get a fresh copy bound to the passed
 * continuation, then starts it through invokeSuspend. If collect suspends, the suspension marker
 * is returned; the later resume ends with Unit.
 */
package unnamed

/**
 * Suspend lambda that collects [flow] into a [CollectorWrapper] of the given [kind]
 * around [collector].
 */
class CollectSuspendLambda(
    val flow: SharedStateStore,
    completion: i63,
    val collector: FlowTarget,
    val kind: Byte
) : v8e(2, completion), Function2<g83, i63, Any?> {

    // Set once collection has been started.
    var started = false

    override fun create(value: Any?, completion: i63): i63 {
        return CollectSuspendLambda(this.flow, completion, this.collector, this.kind)
    }

    override fun invoke(p1: g83, p2: i63): Any? {
        return (this.create(p1, p2) as CollectSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = h83.COROUTINE_SUSPENDED
        if (this.started) {
            if (!this.started) {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            vhe.T(result)
        } else {
            vhe.T(result)
            val wrapper = CollectorWrapper(this.collector, this.kind)
            // Set before collect so that resuming after a suspension takes the other branch
            // instead of collecting a second time.
            this.started = true
            if (this.flow.collect(wrapper, this) == suspended) {
                return suspended
            }
        }

        return Unit
    }
}
