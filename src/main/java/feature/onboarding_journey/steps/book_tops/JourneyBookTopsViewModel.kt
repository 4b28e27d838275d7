/*
 * Picks the BookTop for a book-tops step by navigation index, once in init, and publishes it
 * through bookTopsState. By default it comes from BookTopsSource; with the experiment enabled, a
 * remote-config variant chooses between that list and two fallback lists.
 */
package feature.onboarding_journey.steps.book_tops

import kotlin.NoWhenBranchMatchedException
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BookTop
import unnamed.BookTopsExperiment
import unnamed.BookTopsFallbacks
import unnamed.BookTopsSource
import unnamed.BookTopsVariantConfig
import unnamed.JourneyScreenOpenedEvent
import unnamed.LiveDataHolder
import unnamed.RemoteConfig

class JourneyBookTopsViewModel(
    // Navigation
    bookTopIndex: Int,
    // Core
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {

    // UI
    val bookTopsState = LiveDataHolder<BookTop>()

    init {
        // This is read in every case, so bookTopIndex must be a valid index of
        // BookTopsSource.bookTops even when a fallback list is used.
        val book = BookTopsSource.bookTops[bookTopIndex]
        bookTopsState.value = if (BookTopsExperiment.isEnabled()) {
            // Ordinal 0 keeps the default list, while 1 and 2 index a fallback list at the same
            // position; for example, index 1 with ordinal 2 gives BookTopsFallbacks.list2[1]. Any
            // other ordinal throws.
            when (remoteConfig.read(BookTopsVariantConfig::class).variant.ordinal) {
                0 -> BookTopsSource.bookTops[bookTopIndex]
                1 -> BookTopsFallbacks.list1[bookTopIndex]
                2 -> BookTopsFallbacks.list2[bookTopIndex]
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            book
        }
    }

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        analytics.track(JourneyScreenOpenedEvent(state, 2))
    }

}
