package unnamed

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import project.entity.system.Downloading
import project.entity.system.OfflineState

/**
 * Downloads a book's summary for offline reading and tells each step of it. The summaries come
 * from the content service, which cannot be reached here, so a download starts and then fails, and
 * there is never a running download to cancel.
 */
class BookDownloadingManager {

    /** The state of each download as it changes. */
    class Downloads {
        internal val states = PublishSubject.create<OfflineState>()

        fun observe(): Observable<OfflineState> = states

        /** The progress of the downloads, one value for all. */
        fun all(): Flowable<Float> = states.map { it.progress.toFloat() }.toFlowable(BackpressureStrategy.LATEST)
    }

    val downloads = Downloads()

    fun download(bookId: String): Completable = Completable.defer {
        downloads.states.onNext(Downloading(bookId, 0))
        Completable.error(IOException("No content service to download the summary of $bookId from"))
    }

    fun downloadBook(bookId: String): Completable = download(bookId)

    fun cancel(bookId: String): Completable = Completable.complete()
}
