/*
 * For each received value, emits everything from a flow that the byte selects: the repository's
 * entries for an id list, a book's settings, or a book's insights content. Each emitAll suspends
 * until the chosen flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches the collector to the flow that belongs to the received value. */
class SuspendingLoader(
    val byte: Byte,
    val viewModel: BookReaderViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, obj: Any?) {
        when (byte.toInt()) {
            0 -> {
                val ids = obj as List<Int>
                // An empty id list emits the empty value instead of querying the repository.
                if (ids.isEmpty()) {
                    flowCollector.emitAll(SignalFlow1(EmptyValue, 3))
                } else {
                    flowCollector.emitAll(WrappedFlow(viewModel.readerRepository.observeAll(ids), 1))
                }
            }

            1 -> {
                val bookId = obj as String
                flowCollector.emitAll(
                    TaggedFlow(viewModel.userSettings.observeBook(bookId), bookId, 1)
                )
            }

            else -> {
                // Any byte other than 0 or 1 lands here and expects a book id string.
                val bookId = obj as String
                flowCollector.emitAll(
                    viewModel.tracker.observeContent(bookId, ContentType.INSIGHTS)
                )
            }
        }
    }
}
