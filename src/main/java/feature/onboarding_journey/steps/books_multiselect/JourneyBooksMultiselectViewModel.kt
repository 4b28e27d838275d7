package feature.onboarding_journey.steps.books_multiselect

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.Book
import unnamed.Books
import unnamed.LiveDataHolder

class JourneyBooksMultiselectViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {

    /**
     * Options are always the full Books.all catalog.
     */
    val bookOptions = LiveDataHolder<List<Book>>(Books.all)
    val selectedBooks =
        LiveDataHolder<List<Book>>().apply {
            // Ids with no match in Books.all are dropped; order and duplicates follow
            // selectedBookIds.
            value = journeyData.selectedBookIds.mapNotNull { bookId ->
                Books.all.firstOrNull { it.id == bookId }
            }
        }

    override fun onResume() {
        analytics.track(AnalyticsEvent(journeyStepState, 2))
    }
}
