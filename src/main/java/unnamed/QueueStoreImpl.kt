package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The book ids of the player's lists, newest first. [availableIds] is what can play next: the
 * queue without finished or hidden books.
 */
class QueueStoreImpl : QueueStore {
    var loadJob: Job? = null
    var syncJob: Job? = null
    val inProgressIds = MutableStateFlow<List<String>>(emptyList())
    val queueIds = MutableStateFlow<List<String>>(emptyList())
    val savedIds = MutableStateFlow<List<String>>(emptyList())
    val downloadedIds = MutableStateFlow<List<String>>(emptyList())
    val recentIds = MutableStateFlow<List<String>>(emptyList())
    val historyIds = MutableStateFlow<List<String>>(emptyList())
    val finishedIds = MutableStateFlow<List<String>>(emptyList())
    val hiddenIds = MutableStateFlow<List<String>>(emptyList())

    fun availableIds(ids: List<String>): List<String> {
        val finished = finishedIds.value.toSet()
        val hidden = hiddenIds.value.toSet()
        return ids.filter { it !in finished && it !in hidden }
    }
}
