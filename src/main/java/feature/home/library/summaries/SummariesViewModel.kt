/*
 * Backs the summaries tab: libraryManager.book() is mapped to its summaries and pushed into
 * summariesLive, download progress comes from the shared downloads stream, and deleteItem removes
 * an item from the list before deleting its book. emitProgressState reports the first item's
 * progress state through registry.
 */
package feature.home.library.summaries

import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BookDownloadingManager
import unnamed.CompleteItem
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.Scheduler
import io.reactivex.rxjava3.core.Single
import unnamed.book
import unnamed.summaries
import unnamed.subscribeCompletable
import unnamed.subscribeFlowable
import feature.home.profile.disposeOnCleared

class SummariesViewModel(
  val libraryManager: LibraryManager,
  val scheduler: Scheduler,
  val accessManager: AccessManager,
  val analytics: Analytics,
  val bookDownloadingManager: BookDownloadingManager
) : BaseViewModel(HeadwayContext.LIBRARY) {

  val summariesLive = LiveDataHolder<List<LibraryItem>>()
  val progressLive = LiveDataHolder<Float>()

  init {
    disposeOnCleared(
      subscribeFlowable(
        libraryManager
          .book()
          .observeOn(scheduler)
          .map { it.summaries }
      ) { summariesLive.update(it) }
    )

    disposeOnCleared(
      subscribeFlowable(
        bookDownloadingManager
          .downloads
          .all()
          .observeOn(scheduler)
      ) { progressLive.update(it) }
    )
  }

  fun deleteItem(libraryItem: LibraryItem) {
    // If the current list lacks the item, check fails the Single, so summariesLive is not shrunk
    // and deleteBook is not called.
    val items = Single.fromCallable { summariesLive.value.orEmpty() }
      .doOnSuccess { check(libraryItem in it) }
      .doOnSuccess { summariesLive.update(it) }
      .observeOn(scheduler)

    val deletion = items.doOnSuccess { summariesLive.update(it - libraryItem) }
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

  fun emitProgressState(books: List<LibraryItem>) {
    // first() throws NoSuchElementException on an empty list, so callers must pass at least one
    // item.
    registry.send(CompleteItem(books.first().progress.state))
  }
}
