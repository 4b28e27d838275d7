/*
 * Flow collector that checks each value against the current book id in the view model's player
 * state and forwards only the matching ones to the wrapped collector. The mode byte picks one of
 * three rules, and each rule casts the value to the type that rule expects.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class KeyFilterCollector(
    private val upstream: FlowCollector<Any?>,
    private val selector: BookReaderViewModel,
    private val mode: Byte,
) : FlowCollector<Any?> {
    // mode selects which filter is applied to the emitted value
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            // Mode 0 drops any update whose book id differs from the current one.
            0 ->
                if ((value as BookUpdate).bookId == selector.playerState.currentBookId()) upstream.emit(value)
            // Mode 1 also passes updates that have a null book id.
            1 -> {
                val bookId = (value as BookUpdate).bookId
                if (bookId == null || bookId == selector.playerState.currentBookId()) {
                    upstream.emit(value)
                }
            }
            else -> {
                // Any other mode expects a pair of book id and list and always emits a list. The
                // list is empty when the id is not current, so downstream gets a cleared list
                // instead of nothing.
                val pair = value as Pair<*, *>
                val list =
                    if (pair.first == selector.playerState.currentBookId()) {
                        pair.second as List<*>
                    } else {
                        emptyList<Any?>()
                    }
                upstream.emit(list)
            }
        }
    }
}
