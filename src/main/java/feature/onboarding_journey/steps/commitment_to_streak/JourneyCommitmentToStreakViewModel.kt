/*
 * Holds the number of days the user commits to a streak, seeded from remote config or the journey
 * data, and writes each update back to the journey data; each resume logs a step view.
 */
package feature.onboarding_journey.steps.commitment_to_streak

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.SevenDayStreakConfig

class JourneyCommitmentToStreakViewModel(
    remoteConfig: RemoteConfig,
    val analytics: Analytics,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.JOURNEY_COMMITMENT_TO_STREAK) {

    /**
     * Read once, at construction.
     */
    val sevenDayStreakEnabled: Boolean =
        remoteConfig.get(SevenDayStreakConfig::class).enabled

    /**
     * With the seven-day streak on, 7 wins over any saved value, and the journey data keeps its
     * old value until updateCommitmentDays runs.
     */
    val commitmentDays = LiveDataHolder<Int?>(
        if (sevenDayStreakEnabled) 7 else journeyData.commitmentToStreakDays
    )

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 3))
    }

    /** The step's screen reads the days and its analytics under these names. */
    val streakDays get() = commitmentDays
    val router get() = analytics

    fun updateCommitmentDays(commitmentDays: Int) {
        this.commitmentDays.value = commitmentDays
        journeyData.commitmentToStreakDays = commitmentDays
    }
}
