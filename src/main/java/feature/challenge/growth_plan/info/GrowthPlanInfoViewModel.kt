/*
 * Publishes the user's journey stages for the growth-plan info screen and logs a screen-view event
 * each time the screen starts.
 */
package feature.challenge.growth_plan.info

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics as AnalyticsTracker
import unnamed.ChallengeRepository
import unnamed.GrowthPlanInfoView
import unnamed.JourneyRepository
import unnamed.MappedStream
import unnamed.StateLiveData
import unnamed.journeyStages
import unnamed.subscribeNext

class GrowthPlanInfoViewModel(private val userSession: AnalyticsTracker,
                              challengeRepository: ChallengeRepository,
                              journeyRepository: JourneyRepository,
                              scheduler: Scheduler) : BaseViewModel(HeadwayContext.CHALLENGES) {

    /**
     * Holds the stages produced by journeyStages. It starts empty until the journey stream first
     * emits.
     */
    val labels = StateLiveData<List<JourneyData.Stage>>(emptyList())

    init {
        val journey = journeyRepository.journey()
        addDisposable(
            MappedStream(journey) { challengeRepository.journeyStages(it) }
                .observeOn(scheduler)
                .subscribeNext { labels.publish(it) }
        )
    }

    /**
     * The view event is tracked through userSession after super.onStart, with headwayContext as
     * its context.
     */
    override fun onStart() {
        super.onStart()
        userSession.track(GrowthPlanInfoView(headwayContext))
    }
}
