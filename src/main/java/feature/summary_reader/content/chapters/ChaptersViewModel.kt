package feature.summary_reader.content.chapters

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel

import unnamed.AnalyticsTracker
import unnamed.BookContentClosed
import unnamed.ChaptersRepository
import unnamed.LibraryRepository
import unnamed.ReaderSettings
import unnamed.StateLiveData
import unnamed.TaskScheduler
import unnamed.ViewModelScheduler

class ChaptersViewModel(
    val chapterRepository: ChaptersRepository,
    val contentRepository: LibraryRepository,
    val readerSettings: ReaderSettings,
    val eventBus: AnalyticsTracker,
    scheduler: ViewModelScheduler
) : BaseViewModel(HeadwayContext.CONTENT) {

    /**
     * Must be assigned before first read. An earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var book: Book

    val scheduler: TaskScheduler = scheduler

    val chapterTitles = StateLiveData<List<String>>()
    val currentChapter = StateLiveData<Int>()
    val loading = StateLiveData<Boolean>()

    /**
     * Leaving this screen records a BookContentClosed event under this view model's context.
     */
    override fun onDestroy() {
        eventBus.track(BookContentClosed(headwayContext))
    }
}
