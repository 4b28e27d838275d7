package unnamed

import androidx.media3.exoplayer.offline.Download
import java.util.Locale

/** How far the audio of one book is downloaded, all its downloads taken together. */
sealed interface DownloadEntry {
    /** Queued or downloading; [percent] (0 to 100) of the book's audio is stored. */
    data class InProgress(val percent: Float) : DownloadEntry

    /** A download failed; the book's audio must be enqueued again. */
    data object Failed : DownloadEntry

    /** Stored, but in another language than the app's now. */
    data object Outdated : DownloadEntry

    companion object {
        /**
         * [downloads] are one book's; each carries the language tag it was enqueued with as its
         * data. A failure wins over everything, then anything unfinished.
         */
        fun of(downloads: List<Download>, locale: Locale): DownloadEntry {
            if (downloads.any { it.state == Download.STATE_FAILED }) return Failed
            if (downloads.all { it.state == Download.STATE_COMPLETED }) {
                val tag = locale.toLanguageTag()
                return if (downloads.all { String(it.request.data) == tag }) DownloadCompleted else Outdated
            }
            // A download of unknown length counts as nothing stored yet.
            val percent = downloads.sumOf { download ->
                if (download.state == Download.STATE_COMPLETED) 100.0 else download.percentDownloaded.coerceAtLeast(0f).toDouble()
            } / downloads.size
            return InProgress(percent.toFloat())
        }
    }
}

/** All of a book's audio is stored, in the app's language. */
data object DownloadCompleted : DownloadEntry
