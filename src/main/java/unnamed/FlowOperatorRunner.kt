/*
 * Runs one of several flow operators inside a single emit, chosen by kind, with first, second and
 * third holding that operator's collaborators cast per branch. Kind 0 writes a gated predicate
 * result, kind 1 drops repeats of a key, kind 2 drops leading values and kind 3 emits a running
 * fold. Any other kind emits the result of a SharedHelpers call. Per-collection state lives in the
 * passed holders, not in the runner.
 */
package unnamed

import java.util.Set

import kotlin.jvm.functions.Function2

class FlowOperatorRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) : EmissionCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val input = value as Boolean
                val snapshot = (second as StateSnapshot<*>)
                val target = first as ContextualValueDelegate<Boolean>
                // A false input gives false without calling the predicate; true applies it to the
                // snapshot's current data and its state value.
                val output = if (input) {
                    val data = snapshot.current()
                    val predicate = (third as ObservableValue<*>).value as Function2<Any?, Any?, Boolean>
                    predicate.invoke(data, snapshot.state.value)
                } else false
                target.setValue(output)
            }
            1 -> {
                // Forwards a value only when its key differs from the previous one
                val mapped = second as LifecycleBridge<Any?>
                val reducer = first as TransformingFlow2<Any?, Any?>
                val accumulator = reducer.transform(value)
                val previous = mapped.value
                // The NO_VALUE check lets the first value always pass; after that, keys 5, 5, 7
                // forward only the first 5 and the 7.
                if (previous !== BindingSupport.NO_VALUE && reducer.action(previous, accumulator)) {
                    return
                }
                // The stored key is the transformed value, while downstream still receives the
                // original value.
                mapped.value = accumulator
                val downstream = third as EmissionCollector<Any?>
                downstream.emit(value)
            }
            2 -> {
                // Skips values while the predicate holds, then forwards everything
                val downstream = second as EmissionCollector<Any?>
                val state = first as WaitingFlag
                if (state.value) {
                    downstream.emit(value)
                    return
                }
                val block = third as suspend (Any?) -> Boolean
                // Once the flag is set, the block is never called again for this collection.
                if (block(value)) return
                state.value = true
                downstream.emit(value)
            }
            3 -> {
                // Running accumulation: emits each new accumulated value
                val holder = first as LifecycleBridge<Any?>
                val fold = second as ComposeFunction3
                val previous = holder.value
                val step = fold.invoke(previous, value)
                // With a summing fold starting from 0, inputs 1, 2, 3 emit 1, 3, 6.
                holder.value = step
                val collector = third as EmissionCollector<Any?>
                val out = holder.value
                collector.emit(out)
            }
            else -> {
                val collector = first as EmissionCollector<Any?>
                val current = value as Set<*>
                val diff = second as ReaderDataSource
                val provider = third as Function2<Any?, Any?, Any?>
                val result = SharedHelpers.executeSuspendWithFlags(diff, provider, true, false)
                collector.emit(result)
            }
        }
    }
}
