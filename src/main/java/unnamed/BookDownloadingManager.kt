package unnamed

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxCompletable
import project.entity.system.Done
import project.entity.system.Downloading
import project.entity.system.NotDownloaded
import project.entity.system.OfflineState

/**
 * Downloads a book for offline use and tells each step of it: the book's audio, through
 * [AudioDownloadManager] (media3's download manager, whose cache the players read through). The
 * states are the download manager's: a download that fails, or one cancelled, is not downloaded.
 */
class BookDownloadingManager(private val audio: AudioDownloadManager) {

    /** The books whose download was cancelled: while it is being removed, it is not downloaded. */
    private val cancelled = ConcurrentHashMap.newKeySet<String>()

    /** The state of each book's download as it changes: first each book's now, then each change. */
    inner class Downloads {
        fun observe(): Observable<OfflineState> =
            audio.getDownloadStates().asObservable()
                .startWithItem(emptyMap())
                .buffer(2, 1)
                .concatMapIterable { maps ->
                    if (maps.size < 2) return@concatMapIterable emptyList()
                    val (before, now) = maps
                    (before.keys + now.keys).filter { before[it] != now[it] }.map { state(it, now[it]) }
                }

        /** The progress of the downloads, one value for all. */
        fun all(): Flowable<Float> = observe().map { it.progress.toFloat() }.toFlowable(BackpressureStrategy.LATEST)
    }

    val downloads = Downloads()

    private fun state(bookId: String, entry: DownloadEntry?): OfflineState = when {
        bookId in cancelled -> NotDownloaded(bookId)
        entry == DownloadCompleted -> Done(bookId, emptyList())
        entry is DownloadEntry.InProgress -> Downloading(bookId, entry.percent.toInt())
        // Failed, stored in another language than the app's, or none: it can be downloaded (again).
        else -> NotDownloaded(bookId)
    }

    /** Fetches the book's pages and hands their audio to the download service; fails when they can't be had. */
    fun download(bookId: String): Completable = Completable.defer {
        cancelled.remove(bookId)
        rxCompletable { audio.tryEnqueue(bookId).getOrThrow() }
    }

    fun downloadBook(bookId: String): Completable = download(bookId)

    fun cancel(bookId: String): Completable = Completable.fromAction {
        cancelled.add(bookId)
        audio.removeDownloads(bookId)
    }
}
