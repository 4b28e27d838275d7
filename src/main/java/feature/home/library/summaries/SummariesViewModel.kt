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
import unnamed.ag8
import unnamed.emit
import unnamed.m61
import unnamed.subscribeCompletable
import unnamed.subscribeFlowable
import unnamed.xf8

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
    // observeOn comes before map, so extracting summaries also runs on scheduler.
    disposeOnCleared(
      subscribeFlowable(
        libraryManager
          .book()
          .observeOn(scheduler)
          .map { it.summaries }
      ) { summariesLive.update(it) }
    )

    // One progress value is shared by every download.
    disposeOnCleared(
      subscribeFlowable(
        bookDownloadingManager
          .downloads
          .all()
          .toFlowable()
          .observeOn(scheduler)
      ) { progressLive.update(it) }
    )
  }

  fun deleteItem(libraryItem: LibraryItem) {
    // Reads and updates summariesLive itself; check throws IllegalStateException when the item is
    // absent.
    val items = xf8(
      xf8(ag8({ summariesLive.value.orEmpty() }, 1), { check(libraryItem in it) }, 2),
      { summariesLive.update(it) },
      2
    ).observeOn(scheduler)

    // Minus drops only the first element equal to libraryItem.
    val deletion = xf8(items, { summariesLive.update(it - libraryItem) }, 1)
      .flatMapCompletable { libraryManager.deleteBook(libraryItem.book) }

    disposeOnCleared(subscribeCompletable(deletion) {})
  }

  fun startDownload(libraryItem: LibraryItem) {
    val id = libraryItem.book.id
    // Progress resets to 0 on subscribe so the previous download's value is not shown.
    val download = bookDownloadingManager
      .downloadBook(id)
      .observeOn(scheduler)
      .doOnSubscribe { progressLive.update(0f) }

    disposeOnCleared(subscribeCompletable(download) {})
  }

  fun emitProgressState(books: List<LibraryItem>) {
    emit(CompleteItem(m61.E(books).progress.state), events)
  }
}
