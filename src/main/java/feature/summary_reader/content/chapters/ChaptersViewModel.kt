/*
 * Holds the reader's chapter-list state: titles, current chapter index and a loading flag, each in
 * a StateLiveData. Clearing the view model records a content-closed analytics event.
 */
package feature.summary_reader.content.chapters

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.BookContentClosed
import unnamed.ChaptersRepository
import unnamed.LibraryRepository
import unnamed.ReaderSettings
import unnamed.StateLiveData
import io.reactivex.rxjava3.core.Scheduler

class ChaptersViewModel(
    val chapterRepository: ChaptersRepository,
    val contentRepository: LibraryRepository,
    val readerSettings: ReaderSettings,
    val eventBus: AnalyticsTracker,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.BOOK_READER_CONTENT) {

    /**
     * lateinit, so it must be assigned before it is read, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var book: Book

    val scheduler: Scheduler = scheduler

    val chapterTitles = StateLiveData<List<String>>()
    val currentChapter = StateLiveData<Int>()
    val loading = StateLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        eventBus.track(BookContentClosed(headwayContext))
    }
}
