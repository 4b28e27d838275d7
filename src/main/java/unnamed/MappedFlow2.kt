/*
 * Flow that collects `upstream` through a TransformingCollector, which applies `transform` and
 * passes results on to the downstream collector. `collect` is a hand-written state machine held in
 * a continuation object. Label 0 starts upstream collection. Label 1 means upstream suspended and
 * has now resumed, so it only rethrows a failure. `arity` 0 uses FirstCollectContinuation and
 * TransformingCollector variant 0. Every other arity uses SecondCollectContinuation and variant 1.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class MappedFlow2(
    val upstream: Flow<Any?>,
    val transform: FlowTransform,
    val arity: Byte,
) : Flow<Any?> {
    override fun collect(collector: DataCollector, completion: CoroutineContinuation): Any? {
        when (arity.toInt()) {
            0 -> {
                val collector2: FirstCollectContinuation
                // A set top bit marks a continuation of this flow being resumed, so it is reused.
                // Clearing the bit restores the stored label: for example, Int.MIN_VALUE + 1
                // becomes 1. Any other completion gets a new state object.
                if (completion is FirstCollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    completion.label -= Int.MIN_VALUE
                    collector2 = completion
                } else {
                    collector2 = FirstCollectContinuation(this, completion)
                }
                // On resume this holds the value or failure delivered to the continuation.
                val result = collector2.result
                val y = SuspendMarker.COROUTINE_SUSPENDED
                val label = collector2.label
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val transformingCollector = TransformingCollector(collector, transform, 0)
                        // Set before calling upstream, so a resume after suspension lands in case
                        // 1.
                        collector2.label = 1
                        if (upstream.collect(transformingCollector, collector2) === y) {
                            return y
                        }
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Upstream finished without suspending, or resumed successfully.
                return Unit
            }
        }
        // Reached for every arity other than 0; it mirrors the branch above with the second
        // continuation class.
        val collector2: SecondCollectContinuation
        if (completion is SecondCollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            collector2 = completion
        } else {
            collector2 = SecondCollectContinuation(this, completion)
        }
        val result = collector2.result
        val y = SuspendMarker.COROUTINE_SUSPENDED
        val label = collector2.label
        when (label) {
            0 -> {
                CoroutineSupport.throwOnFailure(result)
                val transformingCollector = TransformingCollector(collector, transform, 1)
                // Same ordering as in the first branch: the label must change before upstream can
                // suspend.
                collector2.label = 1
                if (upstream.collect(transformingCollector, collector2) === y) {
                    return y
                }
            }
            1 -> CoroutineSupport.throwOnFailure(result)
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
