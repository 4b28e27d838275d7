/*
 * Suspendable block that, on its first run, initializes the owner and then collects source with
 * action again each time the owner's lifecycle reaches the required state. create copies the
 * captured values into a fresh instance, and invoke runs that copy, so each call begins with
 * started false. The started flag tells the first run apart from a resume after suspension.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class LifecycleCollectionJob(
    val owner: LifecycleHost,
    val source: Flow<Any?>,
    completion: CoroutineContinuation?,
    val action: SourceCollector,
    val variant: Byte
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return LifecycleCollectionJob(owner, source, completion, action, variant)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as CoroutineContinuation?) as LifecycleCollectionJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoreUtils.checkResult(result)
        } else {
            CoreUtils.checkResult(result)
            owner.initialize()
            val lifecycle = owner.lifecycle
            // Variant 0 collects only while resumed, the others while started
            val state = if (variant.toInt() == 0) LifecycleState.RESUMED else LifecycleState.STARTED
            // Set before the call so that a resume after suspension skips initialization and only
            // checks the result.
            started = true
            if (LifecycleRepeat.runWhileAtLeast(
                    lifecycle, state, FlowCollectContinuation(source, null, action, variant), this
                ) === suspended
            ) {
                return suspended
            }
        }
        return Unit
    }
}
