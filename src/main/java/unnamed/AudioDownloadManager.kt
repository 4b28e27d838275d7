/*
 * Queues, tracks and removes audio downloads for books by sending intents to
 * BookAudioDownloadService. Each download id is the book id, "_+_" and the audio URL. That
 * separator is how states are grouped back per book and how a book's downloads are found for
 * removal. Enqueueing refreshes and reads pages from storage, skips ids already in state 3, and
 * passes the locale tag as request data.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import project.book_downloading.impl.BookAudioDownloadService

class AudioDownloadManager(
    application: Application,
    private val downloadStore: DownloadStore,
    private val storage: BookPageStorage,
    private val settings: BookSource
) : AudioDownloader {

    private val context = application

    // Resume downloads on construction when any download is still unfinished
    init {
        // Only states 0, 2, 5 and 7 trigger the resume intent, and any failure starting the
        // service is swallowed.
        val anyActive = downloadStore.states.value.values.any {
            it.state == 0 || it.state == 2 ||
                it.state == 5 || it.state == 7
        }
        if (anyActive) {
            runCatching {
                context.startForegroundService(
                    Intent(context, BookAudioDownloadService::class.java)
                        .setAction("androidx.media3.exoplayer.downloadService.action.RESUME_DOWNLOADS")
                        .putExtra("foreground", true)
                )
            }
        }
    }

    private suspend fun enqueueAudioDownloads(bookId: String, allPages: Boolean) {
        (storage as SurveyPageRepository).refresh(bookId)
        val pages = storage.getPages(bookId)

        // With allPages true every audio item is taken; with false at most the first item of each
        // page is taken, and pages with none add nothing.
        val relevantBlocks = if (allPages) {
            pages.flatMap { it.audioItems }
        } else {
            pages.mapNotNull { it.audioItems.firstOrNull() }
        }

        // Deduplicating by URL makes two pages sharing a file produce one request with one id.
        val uniqueAudioItems = relevantBlocks.distinctBy { it.url }
        if (uniqueAudioItems.isEmpty()) {
            Assertions.fail("No audio to download for book $bookId")
            return
        }

        val userLocaleTag = (settings as BookSourceImpl).localeProvider.current().toLanguageTag()

        // Ids of entries in state 3; matching items are not enqueued again.
        val currentSize = downloadStore.states.value.filterValues { it.state == 3 }.keys

        val tasksToEnqueue = uniqueAudioItems.filter { blockToEnqueue ->
            "${bookId}_+_${blockToEnqueue.url}" !in currentSize
        }

        tasksToEnqueue.forEach { block ->
            val download = AudioDownloadRequest(
                "${bookId}_+_${block.url}",
                Uri.parse(block.url),
                null,
                ImmutableItems.EMPTY,
                null,
                null,
                userLocaleTag.toByteArray(),
                null,
                null
            )

            // Errors starting the service are not caught here; tryEnqueue and enqueueForBooks wrap
            // each call in runCatching.
            context.startForegroundService(
                Intent(context, BookAudioDownloadService::class.java)
                    .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                    .putExtra("foreground", true)
                    .putExtra("download_request", download)
                    .putExtra("stop_reason", 0)
            )
        }
    }

    /**
     * Returns Result<Unit>; on failure CoroutineHelper.ensureActive is called with the caller's
     * coroutine context before the result is returned.
     */
    suspend fun tryEnqueue(bookId: String) = runCatching {
        enqueueAudioDownloads(bookId, true)
    }.onFailure { CoroutineHelper.ensureActive(coroutineContext) }.map { }

    /**
     * Example: keys "b1_+_u1" and "b1_+_u2" form one list under "b1", which becomes one
     * DownloadEntry built with the current locale; a locale change alone also re-emits.
     */
    fun getDownloadStates(): Flow<Map<String, DownloadEntry>> =
        combine(downloadStore.states, (settings as BookSourceImpl).localeChanges) { states, locale ->
            states.entries
                .groupBy({ it.key.substringBefore("_+_") }, { it.value })
                .mapValues { (_, downloads) -> DownloadEntry.of(downloads, locale) }
        }.distinctUntilChanged()

    fun observeDownloadsFor(bookId: String): Flow<DownloadEntry?> =
        this.getDownloadStates().map { states -> states[bookId] }.distinctUntilChanged()

    suspend fun enqueueForBooks(bookIds: List<String>) {
        // Uses a single snapshot of states, and books whose entry equals DownloadCompleted are
        // skipped. A failure for one book does not stop the rest.
        val downloadedBookIds = this.getDownloadStates().first().filterValues { it == DownloadCompleted }.keys
        bookIds.filterNot { it in downloadedBookIds }
            .forEach { runCatching { enqueueAudioDownloads(it, false) }.onFailure { CoroutineHelper.ensureActive(coroutineContext) } }
    }

    fun removeDownloads(bookId: String) {
        // The prefix includes the separator, so removing book "1" leaves "12_+_..." ids untouched.
        val downloadedItems = downloadStore.states.value.keys.filter { it.startsWith("${bookId}_+_") }

        downloadedItems.forEach { id ->
            runCatching {
                context.startForegroundService(
                    Intent(context, BookAudioDownloadService::class.java)
                        .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                        .putExtra("foreground", true)
                        .putExtra("content_id", id)
                )
            }
        }
    }
}
