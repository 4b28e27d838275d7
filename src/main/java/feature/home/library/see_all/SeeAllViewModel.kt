/*
 * Backs the see-all library list: it keeps the full item list and a sorted copy in separate
 * holders, removes an item from both before asking libraryManager to delete its book, and tracks
 * download progress. Progress comes from one shared stream of all downloads, while startDownload
 * only resets progressLive to zero and starts the download.
 */
package feature.home.library.see_all

import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import feature.library.see_all.SortingType
import unnamed.BookDownloadingManager
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.Scheduler
import io.reactivex.rxjava3.core.Single
import unnamed.subscribeCompletable
import unnamed.subscribeFlowable
import feature.home.profile.disposeOnCleared

class SeeAllViewModel(
  val libraryManager: LibraryManager,
  val scheduler: Scheduler,
  val accessManager: AccessManager,
  val analytics: Analytics,
  val bookDownloadingManager: BookDownloadingManager
) : BaseViewModel(HeadwayContext.LIBRARY_ALL) {

  val itemsLive = LiveDataHolder<List<LibraryItem>>()
  val sortedLive = LiveDataHolder<List<LibraryItem>>()
  val errorLive = LiveDataHolder<Throwable>()
  val progressLive = LiveDataHolder<Float>()

  init {
    disposeOnCleared(
      subscribeFlowable(
        bookDownloadingManager
          .downloads
          .all()
          .observeOn(scheduler)
      ) { progressLive.update(it) }
    )
  }

  companion object {
    // Orders library items according to the selected sorting type
    @JvmStatic
    fun sort(list: List<LibraryItem>, type: SortingType): List<LibraryItem> = when (type) {
      SortingType.ALPHABETICAL -> list.sortedBy { it.book.title() }
      // Descending, so the item added most recently comes first; Kotlin's sortedBy variants are
      // stable, so items with equal keys keep their input order.
      SortingType.LATEST_ADDED -> list.sortedByDescending { it.progress.added }
      SortingType.PROGRESS -> list.sortedByDescending { it.progress.progressCount() }
    }
  }

  fun deleteItem(libraryItem: LibraryItem) {
    // The callable reads itemsLive when subscribed; if the item is absent, check throws
    // IllegalStateException, the Single errors, neither holder changes and deleteBook never runs.
    val items = Single.fromCallable { itemsLive.value.orEmpty() }
      .doOnSuccess { check(libraryItem in it) }
      .doOnSuccess { sortedLive.update(it - libraryItem) }
      .observeOn(scheduler)

    // List minus removes only the first equal element, so [A, B, C] minus B leaves [A, C] in both
    // holders before the book deletion starts.
    val deletion = items.doOnSuccess { itemsLive.update(it - libraryItem) }
      .flatMapCompletable { libraryManager.deleteBook(libraryItem.book) }

    disposeOnCleared(subscribeCompletable(deletion) {})
  }

  fun startDownload(libraryItem: LibraryItem) {
    val id = libraryItem.book.id
    val download = bookDownloadingManager
      .downloadBook(id)
      .observeOn(scheduler)
      .doOnSubscribe { progressLive.update(0f) }

    disposeOnCleared(subscribeCompletable(download) {})
  }
}
