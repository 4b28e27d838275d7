/*
 * Runs a source flow through a ThrottleStep set up with two durations, a scheduler and two value
 * holders, and passes each result to the collector that invoke is called on. Each invoke call
 * creates its own pending ValueSlot and CounterSlot and shares them between the step and a
 * CollectAction, so separate collections keep no common state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrottledCollector(
    private val source: SourceFlow,
    private val combine: Function2<Any?, Any?, Any?>,
    private val firstDuration: Long,
    private val secondDuration: Long,
    private val scheduler: Scheduler,
    private val valueHolder: ValueHolder,
    private val tickHolder: ValueHolder,
    private val onValue: Function2<Any?, Any?, Any?>,
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        val pending = ValueSlot(0)
        val counter = CounterSlot(0)
        val step = ThrottleStep(
            counter, pending, combine, firstDuration, secondDuration, scheduler, valueHolder, tickHolder, null
        )
        val throttled = TransformingFlow(source, step, 4)
        val action = CollectAction(counter, onValue, pending, null, 22)
        // Runs the source through the step and hands each result to the action with this collector.
        throttled.collect(ForwardingCollector(this, action))
    }
}
