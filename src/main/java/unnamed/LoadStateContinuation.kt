/*
 * Depending on mode, either enqueues a download for the book or removes its downloads. It then
 * posts an event to open the current topic when the state holds one.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SearchViewModelImpl.loadState(mode: Boolean) {
    when (mode) {
        true -> {
            val result = downloadManager.tryEnqueue(bookId)
            // If the enqueue fails, nothing is launched or posted.
            if (result.isSuccess) {
                viewModelScope.launch { launchSetup() }
                val topic = state.value
                if (topic != null) {
                    events.post(OpenTopic(book!!, topic, 2))
                }
            }
        }
        false -> {
            downloadManager.removeDownloads(bookId)
            val topic = state.value
            if (topic != null) {
                events.post(OpenTopic(book, topic))
            }
        }
    }
}
