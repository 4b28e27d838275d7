package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CoroutineLambda2 {

    companion object {
        /**
         * Passes the primary value of [wrapper] to [block].
         */
        @JvmStatic
        suspend fun runPrimary(wrapper: MultiRoleWrapper, block: suspend (PrimaryValue) -> Unit) {
            // Throws ClassCastException when primary is not a PrimaryValue.
            block.invoke(wrapper.primary as PrimaryValue)
        }

        /**
         * Cancels the job held by [previous] and returns [next].
         */
        suspend fun cancelAndSwap(previous: Marker, next: Marker): Marker {
            (previous.holder.launchHandle as LaunchHandle).cancel(null)
            return next
        }

        /**
         * Emits the first value that is not the empty state, or the empty state if there is none.
         */
        suspend fun emitFirstNonEmpty(collector: FlowCollector<ItemValue>, values: Array<ItemValue>) {
            // An empty array, or one holding only EmptyState, emits EmptyState.
            collector.emit(values.firstOrNull { it != EmptyState.INSTANCE } ?: EmptyState.INSTANCE)
        }
    }
}
