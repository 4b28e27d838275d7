package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Transform run for each upstream value: combines the store state with a flow telling
 * whether [limit] was reached (always true when no limit is set).
 */
internal fun ProgressTracker.progressTransform(limit: Int): suspend FlowCollector<Boolean>.(Any?) -> Unit = { _ ->
    val limitReached: Flow<Boolean> = if (limit > 0) {
        // Null updates are skipped, so nothing is emitted before the first non-null list. It
        // becomes true once that list holds at least limit items.
        repository.updates().filterNotNull().map { it.size >= limit }
    } else {
        flowOf(true)
    }
    emitAll(combine(observe(store.state), limitReached) { enabled, reached -> enabled && reached })
}
