/*
 * Chooses the book shown on the onboarding journey's book step and publishes it through
 * bookSelection. The constructor reads two remote feature flags, picks one book out of
 * booksWithPosition, and may swap it for a book matched to one of the user's life goals. After
 * that, nothing changes the selection; onResume only logs a screen view.
 */
package feature.onboarding_journey.steps.book_based_on_goal

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.Book
import unnamed.BookFeatureConfig
import unnamed.BooksWithPosition
import unnamed.ContentManager
import unnamed.GoalBookConfig
import unnamed.GoalBooks
import unnamed.LibraryManager
import unnamed.LifeGoal
import unnamed.LiveDataHolder as MutableLiveValue
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.SchedulerProvider
import unnamed.ScreenViewEvent

internal class JourneyBookBasedOnGoalViewModel(
    booksWithPosition: BooksWithPosition,
    private val journeyData: JourneyData,
    private val analytics: Analytics,
    private val libraryManager: LibraryManager,
    private val contentManager: ContentManager,
    remoteConfig: RemoteConfig,
    private val scheduler: SchedulerProvider
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {

    val bookSelection = MutableLiveValue<Book>()

    /**
     * Read once, at construction. The cast means a RemoteConfig that is not a RemoteConfigImpl
     * throws ClassCastException.
     */
    val isBookFeatureEnabled =
        (remoteConfig as RemoteConfigImpl).getFeature(BookFeatureConfig::class).isEnabled

    init {
        val shouldCustomizeBooks =
            (remoteConfig as RemoteConfigImpl).getFeature(GoalBookConfig::class).isEnabled
        // With the goal-book flag on, the fallback is the second book of the pair; otherwise it is
        // the first.
        val customBooks =
            if (shouldCustomizeBooks) booksWithPosition.second else booksWithPosition.first
        val puzzlePosition = booksWithPosition.position

        // Holds the position itself, or null when it is outside 2..4 or the flag is off, so the
        // goal lookup runs only in that case.
        val isPositionValid = puzzlePosition.takeIf {
            it in 2..4 && shouldCustomizeBooks
        }

        val book = isPositionValid?.let {
            // Pads the chosen goals with empty slots up to five and reverses them
            val goalCycle = journeyData.lifeGoal.toTypedArray().toMutableList<LifeGoal?>().apply {
                addAll(arrayOfNulls(5 - journeyData.lifeGoal.size))
                reverse()
            }
            val goal = goalCycle[puzzlePosition] ?: return@let null
            // Each goal ordinal maps to a fixed book id. Ordinals above 7 throw.
            val bookId = when (goal.ordinal) {
                0 -> "50ac17f76d224794877a"
                1 -> "a3ed2cd5e78c4f8bb546"
                2 -> "f65d3c4ff4bb40fea9e8"
                3 -> "1B1eRmHJIT1vNGSWws4g"
                4 -> "3qklvRW33D5LIDBmyBIk"
                5 -> "cdcf9f62c6ba413ab712"
                6 -> "f2068a6aba8d42b5a645"
                7 -> "xTZYQwwp5KF9wY97PLmV"
                else -> throw NoWhenBranchMatchedException()
            }
            // Yields null when no loaded goal book has that id, so the fallback is used.
            GoalBooks.books.value.find { it.bookId == bookId }
        }

        bookSelection.update(book ?: customBooks)
    }

    override fun onResume() {
        // Logs on every resume, not just the first display.
        ScreenViewEvent(context, 4).also { analytics.log(it) }
    }

}
