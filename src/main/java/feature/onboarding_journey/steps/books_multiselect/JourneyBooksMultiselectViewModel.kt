package feature.onboarding_journey.steps.books_multiselect

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder

class JourneyBooksMultiselectViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
    contentManager: ContentManager,
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {

    val analyticsContext get() = headwayContext

    /**
     * Options are always the full catalog.
     */
    val bookOptions = LiveDataHolder<List<Book>>(emptyList())
    val selectedBooks = LiveDataHolder<List<Book>>()

    /** The ids chosen, first chosen first; those of the journey's data to begin with. */
    val selectedBookIds = MutableStateFlow(journeyData.selectedBookIds)
    val selectionState: StateFlow<List<String>> get() = selectedBookIds

    /** The first books of the catalog, all of them once the user asks for more. */
    private val showAll = MutableStateFlow(false)
    private val catalog = MutableStateFlow<List<Book>>(emptyList())
    val booksState = combine(catalog, showAll) { books, all -> if (all) books else books.take(FIRST_BOOKS) }

    init {
        addDisposable(contentManager.catalog().subscribe { books ->
            catalog.value = books
            bookOptions.value = books
            // Ids with no match in the catalog are dropped; order and duplicates follow
            // selectedBookIds.
            selectedBooks.value = journeyData.selectedBookIds.mapNotNull { bookId ->
                books.firstOrNull { it.id == bookId }
            }
        })
    }

    fun onShowMoreClicked() {
        showAll.value = true
    }

    /** A book tapped: chosen, or no longer chosen. */
    fun toggle(bookId: String) {
        val ids = selectedBookIds.value
        selectedBookIds.value = if (bookId in ids) ids - bookId else ids + bookId
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 2))
    }

    private companion object {
        const val FIRST_BOOKS = 6
    }
}
