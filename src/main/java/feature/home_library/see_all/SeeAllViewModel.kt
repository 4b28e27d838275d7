/*
 * Backs the full library list. It lets the user delete or download single items, and a static
 * helper sorts a list by SortingType. Each action is an Rx chain registered with addDisposable,
 * and its result is reported through a nullable LiveData so observers learn which item was
 * affected.
 */
package feature.home_library.see_all

import androidx.lifecycle.MutableLiveData
import feature.home_library.SortingType
import io.reactivex.rxjava3.core.Single
import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.LibraryManager
import unnamed.OfflineDataManager
import io.reactivex.rxjava3.core.Scheduler
import unnamed.safeSubscribe
import unnamed.subscribeNext

class SeeAllViewModel(
    private val libraryManager: LibraryManager,
    private val scheduler: Scheduler,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    private val offlineDataManager: OfflineDataManager
) : BaseViewModel(HeadwayContext.LIBRARY_ALL) {

    val libraryItems = MutableLiveData<List<LibraryItem>>()
    val sortedItems = MutableLiveData<List<LibraryItem>>()
    val deleteResult = MutableLiveData<LibraryItem?>()
    val downloadResult = MutableLiveData<LibraryItem?>()

    /**
     * sortedItems is fed from offlineDataManager.observe() for as long as the subscription lasts.
     */
    init {
        addDisposable(
            offlineDataManager.observe()
                .observeOn(scheduler)
                .subscribeNext { sortedItems.value = it }
        )
    }

    /**
     * The item leaves libraryItems and deleteResult is set before libraryManager.remove runs. A
     * failing remove does not put the item back here. `-` drops only the first equal element, so
     * [A,B,C] minus B gives [A,C].
     */
    fun deleteItem(libraryItem: LibraryItem) {
        addDisposable(
            Single.fromCallable { libraryItems.value.orEmpty() }
                .map { items -> items - libraryItem }
                .map { items -> items.also { libraryItems.value = it } }
                .subscribeOn(scheduler)
                .doOnSuccess { deleteResult.value = libraryItem }
                .flatMapCompletable { libraryManager.remove(libraryItem.book) }
                .safeSubscribe()
        )
    }

    /**
     * downloadResult is set only when the download completes. An error goes to safeSubscribe and
     * leaves downloadResult unchanged.
     */
    fun downloadItem(libraryItem: LibraryItem) {
        val book = libraryItem.book
        addDisposable(
            offlineDataManager.download(book)
                .subscribeOn(scheduler)
                .doOnComplete { downloadResult.value = libraryItem }
                .safeSubscribe()
        )
    }

    companion object {

        @JvmStatic
        fun sortItems(items: List<LibraryItem>, sortType: SortingType): List<LibraryItem> =
            when (sortType) {
                SortingType.ALPHABETICAL -> items.sortedBy { item -> item.book.title() }
                SortingType.PROGRESS -> items.sortedByDescending { item -> item.progress.progressCount() }
                SortingType.LATEST_ADDED -> items.sortedByDescending { item -> item.progress.added }
            }

    }
}
