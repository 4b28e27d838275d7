/*
 * Derives the book shown at a given position once, at construction, from the user's sorted life
 * goals, falling back to that position's default book. It also reads from remote config whether
 * many-details mode is on, and each resume logs a step view.
 */
package feature.onboarding_journey.steps.book_with_details

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BookOption
import unnamed.ConfigSource
import unnamed.DetailsMode
import unnamed.GoalBooks
import unnamed.LifeGoal
import unnamed.LiveDataHolder
import unnamed.ManyDetailsConfig
import unnamed.RemoteConfig

class JourneyBookWithDetailsViewModel(
    position: Int,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {

    /**
     * True only when the configured mode equals MANY_DETAILS; it is read once, so later config
     * changes are not seen.
     */
    val manyDetailsFlag = LiveDataHolder(
        (remoteConfig as ConfigSource).get(ManyDetailsConfig::class).value == DetailsMode.MANY_DETAILS
    )

    val selectedBook = LiveDataHolder<BookOption>().apply {
        var book = GoalBooks.defaults[position]
        val lastGoalSelected = arrayOf<LifeGoal?>(*journeyData.lifeGoal.toTypedArray())
        // Sorting in natural order with nulls last means the goal at each position does not depend
        // on the order the user picked goals in; e.g. goals WEALTH and SELF_WORK at position 1
        // give WEALTH, hence goal5.
        lastGoalSelected.sortWith(nullsLast<LifeGoal>())
        // Empty slots up to five goals fall back to the default book for that position
        val stubbedGoals =
            lastGoalSelected + arrayOfNulls<LifeGoal>(5 - journeyData.lifeGoal.size)
        stubbedGoals.sortWith(nullsLast<LifeGoal>())
        // Position must be 0 to 4 and the goal list at most five long; a padded null slot keeps
        // the default book.
        val goal = stubbedGoals[position]
        val choice = when (goal) {
            LifeGoal.SELF_WORK -> GoalBooks.goal0
            LifeGoal.LOVE_AND_RELATIONS -> GoalBooks.goal1
            LifeGoal.SUCCESS_IN_BUSINESS_OR_CAREER -> GoalBooks.goal2
            LifeGoal.STRONG_AND_HEALTHY_BODY -> GoalBooks.goal3
            LifeGoal.PEACEFUL_MIND -> GoalBooks.goal4
            LifeGoal.WEALTH -> GoalBooks.goal5
            LifeGoal.FREEDOM -> GoalBooks.goal6
            LifeGoal.BEAUTY_AND_CHARM -> GoalBooks.goal7
            null -> null
        }
        choice?.let { book = it }
        value = book
    }

    override fun onResume() {
        analytics.track(AnalyticsEvent(journeyStepState, 2))
    }
}
