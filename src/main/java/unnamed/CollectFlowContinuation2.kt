/*
 * Suspend block that, once invoked with a scope and a continuation, makes a fresh copy of itself
 * and collects `flow` into a StateCollector that wraps `collector`. `arity` picks which
 * StateCollector variant is built. `started` records that collection has begun, so a later resume
 * only rethrows a failure and then returns Unit.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class CollectFlowContinuation2(
    val flow: Flow<Any?>,
    completion: CoroutineContinuation,
    val collector: StateHolder,
    val arity: Byte,
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    var started: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        // Only 0 keeps its value; any other arity is copied as 1.
        when (arity.toInt()) {
            0 -> return CollectFlowContinuation2(flow, completion, collector, 0)
            else -> return CollectFlowContinuation2(flow, completion, collector, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope, p2 as CoroutineContinuation) as CollectFlowContinuation2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val y = SuspendMarker.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
            if (!started) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.throwOnFailure(result)
        } else {
            CoroutineSupport.throwOnFailure(result)
            val stateCollector =
                if (arity.toInt() == 0) StateCollector(collector, 0) else StateCollector(collector, 1)
            // Set before collecting, so a resume after suspension takes the branch above and does
            // not collect a second time.
            this.started = true
            val collectResult = flow.collect(stateCollector, this)
            // Passing the suspend marker up tells the caller to wait for a resume.
            if (collectResult === y) {
                return y
            }
        }
        return Unit
    }
}
