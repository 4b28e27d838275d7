/*
 * Holds the dependencies and three LiveData fields for the highlight context. Nothing in this
 * class assigns to highlightsState, bookState or noteState, so they stay empty until something
 * else sets them.
 */
package feature.home_library.highlights_book

import androidx.lifecycle.MutableLiveData
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.LibraryManager
import io.reactivex.rxjava3.core.Scheduler

class HighlightsBookViewModel(
    private val libraryManager: LibraryManager,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.HIGHLIGHT) {

    val highlightsState = MutableLiveData<List<Any>>()
    val bookState = MutableLiveData<Book>()
    val noteState = MutableLiveData<Any>()

}
