package unnamed

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Tracks the app's audio downloads by id: the stored ones when made, then each change the
 * download manager reports and the progress the download service reads while downloads run.
 */
class DownloadStore(downloadManager: DownloadManager) : DownloadManager.Listener {

    private val mutableStates = MutableStateFlow<Map<String, Download>>(emptyMap())

    val states: StateFlow<Map<String, Download>>
        get() = mutableStates

    init {
        val stored = LinkedHashMap<String, Download>()
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                stored[cursor.download.request.id] = cursor.download
            }
        }
        mutableStates.value = stored
        downloadManager.addListener(this)
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        mutableStates.update { it + (download.request.id to download) }
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        mutableStates.update { it - download.request.id }
    }

    /** Takes the progress of the downloads that are running now. */
    fun update(downloads: List<Download>) {
        mutableStates.update { states -> states + downloads.associateBy { it.request.id } }
    }
}
