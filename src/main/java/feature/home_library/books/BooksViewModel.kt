/*
 * Keeps the home library screen's state. On construction it subscribes to the repository's library
 * stream and offline-state stream, observes each on the injected scheduler, and publishes the
 * results into two StateLiveData holders. Each library list is wrapped in LibraryGroups, which
 * splits items by reading state. Removing an item first publishes a locally trimmed copy of the
 * current groups and then asks the repository to remove the content. Removal and download each
 * record an analytics event when their chain is subscribed, and every subscription is handed to
 * addDisposable.
 */
package feature.home_library.books

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.LibraryItem
import project.entity.book.State
import project.entity.system.OfflineState
import project.presentation.BaseViewModel

import io.reactivex.rxjava3.core.Single
import unnamed.Analytics as AnalyticsTracker
import unnamed.BooksByStateScreen
import unnamed.ContentDownloaded
import unnamed.ContentRemoved
import unnamed.LibraryRepository
import unnamed.OfflineBooksRepository
import unnamed.ProgressRepository
import unnamed.RxSubscriptions
import unnamed.StateLiveData
import io.reactivex.rxjava3.core.Scheduler
import unnamed.content
import unnamed.navigate

class BooksViewModel(
    val contentRepository: LibraryRepository,
    scheduler: Scheduler,
    val progressRepository: ProgressRepository,
    val eventBus: AnalyticsTracker,
    val bookRepository: OfflineBooksRepository,
) : BaseViewModel(HeadwayContext.LIBRARY) {

    /**
     * Groups one library snapshot by reading state, and items in none of the three states appear
     * only in library. Example: A(IN_PROGRESS, updated 5), B(IN_PROGRESS, 9) and C(FINISHED, 1)
     * give inProgress [B, A], toRead [] and finished [C].
     */
    class LibraryGroups(library: List<LibraryItem>) {
        /**
         * The full list as received, in its original order; removeFromLibrary copies this list
         * rather than the filtered ones.
         */
        val library: List<LibraryItem>
        val inProgress: List<LibraryItem>
        val toRead: List<LibraryItem>
        val finished: List<LibraryItem>

        init {
            this.library = library
            // Each filtered list is ordered newest-updated first.
            inProgress = library
                .filter { it.progress.state == State.IN_PROGRESS }
                .sortedByDescending { it.progress.updated }
            toRead = library
                .filter { it.progress.state == State.TO_READ }
                .sortedByDescending { it.progress.updated }
            finished = library
                .filter { it.progress.state == State.FINISHED }
                .sortedByDescending { it.progress.updated }
        }
    }

    val scheduler: Scheduler = scheduler

    /**
     * Null until the library stream first emits; removeFromLibrary then works from an empty list.
     */
    val libraryData = StateLiveData<LibraryGroups>()

    val offlineStates = StateLiveData<List<OfflineState>>()

    init {
        val library = contentRepository.library().observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeNext(library.map { LibraryGroups(it) }) { libraryData.value = it })
        addDisposable(RxSubscriptions.subscribeNext(bookRepository.offlineStates().observeOn(scheduler)) { offlineStates.value = it })
    }

    fun removeFromLibrary(libraryItem: LibraryItem) {
        val content = libraryItem.content
        // fromCallable reads the current groups only at subscription time, and the copy keeps the
        // trimmed list from altering the list the existing groups hold.
        val librarySingle = Single.fromCallable { libraryData.value?.library.orEmpty().toMutableList() }
        // remove drops only the first element equal to libraryItem and leaves the list unchanged
        // if there is none.
        val removeItem: (MutableList<LibraryItem>) -> Unit = { it.remove(libraryItem) }
        val withoutItem = librarySingle.doOnSuccess(removeItem)
        // Sits upstream of observeOn, so the trimmed groups are published on the subscribing
        // thread.
        val publishLibrary: (List<LibraryItem>) -> Unit = { libraryData.value = LibraryGroups(it) }
        val published = withoutItem.doOnSuccess(publishLibrary)
            .observeOn(scheduler)
        val trackRemoval: (Any?) -> Unit = {
            eventBus.track(ContentRemoved(context, libraryItem.content))
        }
        // doOnSubscribe fires as the chain is subscribed, so the removal event is tracked before
        // the list is copied and whether or not the repository call succeeds.
        val tracked = published.doOnSubscribe(trackRemoval)
        // The repository removal starts only after the trimmed groups are published, so the screen
        // updates before the remove completes.
        addDisposable(RxSubscriptions.subscribeCompletable(tracked.flatMapCompletable { contentRepository.remove(content) }))
    }

    fun downloadBook(libraryItem: LibraryItem) {
        val content = libraryItem.content as? Book ?: TODO("Not implemented")
        val download = bookRepository.download(content).observeOn(scheduler)
        val trackDownload: (Any?) -> Unit = {
            eventBus.track(ContentDownloaded(context, libraryItem.content))
        }
        // The download event is tracked on subscription, before any download result arrives.
        addDisposable(RxSubscriptions.subscribeCompletable(download.doOnSubscribe(trackDownload)))
    }

    fun trackBookStates(books: List<LibraryItem>) {
        // books must be non-empty, because first() throws NoSuchElementException otherwise; the
        // screen opened depends only on the first item's state.
        navigate(this, BooksByStateScreen(books.first().progress.state), context)
    }
}
