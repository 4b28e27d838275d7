package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

// Reads the current data, transforms it on the given context and writes it back only when it changed.
suspend fun ch3.updateDataStore(context: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
    val state = i(true) as ff3
    val newState = withContext(context) {
        transform(state.b)
    }
    val oldStateHash = state.b?.hashCode() ?: 0

    // The stored hash c must still match b. A transform that mutated the old value in place fails
    // here. Null counts as 0.
    check(oldStateHash == state.c) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }
    if (state.b != newState) {
        j(newState, true)
    }
    return newState
}
