/*
 * Under the session mutex, checks whether hints for one load type are exhausted and marks them
 * Ready otherwise, then emits either an empty flow or the matching before/after hint flow into the
 * collector.
 */
package unnamed

class PrefetchHintsCoroutine(private val prefetchStore: PrefetchStore, private val loadType: LoadType) {

    suspend operator fun invoke(source: HintCollector, droppedCount: Int) {
        val session = prefetchStore.session
        val mutex = session.mutex
        mutex.lock()
        val emptyResult = try {
            with(session.owner.stateStore) {
                // Nothing is left to load for this type: emit an empty flow
                if (getStateFor(loadType) == PrefetchState.Exhausted) {
                    SwitchingFlow(emptyArray(), 5)
                } else {
                    if (getStateFor(loadType) !is PrefetchStateCached) {
                        setStateFor(loadType, PrefetchState.Ready)
                    }
                    null
                }
            }
        } finally {
            // Unlocking in finally frees the mutex even if the state check throws.
            mutex.unlock(null)
        }

        val result = emptyResult ?: run {
            val hintSources = prefetchStore.hints.current as HintSources
            // Ordinal 1 picks the before hints and 2 the after hints; any other type logs an error
            // and passes null on.
            val various = when (loadType.ordinal) {
                1 -> (hintSources.before as HintSource).flow
                2 -> (hintSources.after as HintSource).flow
                else -> {
                    CoroutineErrors.logError("invalid load type for hints")
                    null
                }
            }

            // Only whether droppedCount is zero reaches the check: 0 gives 0, and 3 gives 1.
            OperatorFlow(HttpStatusChecker.check(various, if (droppedCount == 0) 0 else 1), droppedCount, 2)
        }

        ResourceDisposer.emitAll(source, result)
    }
}
