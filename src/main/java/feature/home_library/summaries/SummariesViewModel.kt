/*
 * Backs the summaries list. It shows library items whose book is enabled and supports deleting,
 * downloading and opening a reading-state target. summaryState is typed Any and is written by
 * three sources: offline-data emissions, a deleted item and a downloaded item. Observers therefore
 * have to tell these apart by type.
 */
package feature.home_library.summaries

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Single
import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.LibraryManager
import unnamed.LibraryStateTarget
import unnamed.OfflineDataManager
import io.reactivex.rxjava3.core.Scheduler
import unnamed.navigate
import unnamed.safeSubscribe
import unnamed.subscribeNext

class SummariesViewModel(
    private val libraryManager: LibraryManager,
    private val scheduler: Scheduler,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    private val offlineDataManager: OfflineDataManager
) : BaseViewModel(HeadwayContext.LIBRARY) {

    val summaryItems = MutableLiveData<List<LibraryItem>>()
    val summaryState = MutableLiveData<Any>()

    init {
        addDisposable(
            libraryManager.library()
                .observeOn(scheduler)
                .map { items -> items.filter { it.book.isEnabled() } }
                .subscribeNext { summaryItems.value = it }
        )

        addDisposable(
            offlineDataManager.observe()
                .observeOn(scheduler)
                .subscribeNext { summaryState.value = it }
        )
    }

    /**
     * The item is removed from summaryItems and reported through summaryState before
     * libraryManager.remove runs, so a failing remove leaves the local list already shortened.
     * Only the first equal element is removed.
     */
    fun deleteItem(libraryItem: LibraryItem) {
        addDisposable(
            Single.fromCallable { summaryItems.value.orEmpty() }
                .map { items -> items - libraryItem }
                .map { items -> items.also { summaryItems.value = it } }
                .subscribeOn(scheduler)
                .doOnSuccess { summaryState.value = libraryItem }
                .flatMapCompletable { libraryManager.remove(libraryItem.book) }
                .safeSubscribe()
        )
    }

    /**
     * summaryState receives the item only after the download completes. Errors go to
     * safeSubscribe.
     */
    fun downloadItem(libraryItem: LibraryItem) {
        val book = libraryItem.book
        addDisposable(
            offlineDataManager.download(book)
                .subscribeOn(scheduler)
                .doOnComplete { summaryState.value = libraryItem }
                .safeSubscribe()
        )
    }

    /**
     * Precondition: books must not be empty, because first() throws NoSuchElementException on an
     * empty list. Only the first item's progress.state decides the target.
     */
    fun updateReadingState(books: List<LibraryItem>) {
        // Uses the reading state of the first item in the list
        navigate(this, LibraryStateTarget(books.first().progress.state), context)
    }

}
