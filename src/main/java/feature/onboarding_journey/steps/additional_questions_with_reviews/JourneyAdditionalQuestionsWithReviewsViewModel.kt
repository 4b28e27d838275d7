/*
 * Backs the additional-questions step variant that also shows reviews: it builds a question list
 * whose AREA entry depends on remote config, and runs a delayed timer that bumps reviewCount on
 * the main scheduler. Property initializers run first, in declaration order, so delayedReviews is
 * already subscribed and questions exists before init inserts AREA and hands the subscription to
 * addSubscription. The view reads selectedQuestion, reviewCount and questions, and each resume
 * logs a screen-opened event.
 */
package feature.onboarding_journey.steps.additional_questions_with_reviews

import com.miretra.books.R
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AreaConfig
import unnamed.Checks
import unnamed.JourneyQuestion
import unnamed.LiveDataHolder
import unnamed.MainScheduler
import unnamed.QuestionSelection
import unnamed.RemoteConfig
import unnamed.RxBinder
import unnamed.RxSchedulers
import unnamed.ScheduledSource
import unnamed.ScreenOpenedEvent
import unnamed.TimerSource
import unnamed.WrappedSource
import java.util.concurrent.TimeUnit

class JourneyAdditionalQuestionsWithReviewsViewModel(
    // Core
    remoteConfig: RemoteConfig,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_ADDITIONAL_QUESTIONS) {

    // UI
    val selectedQuestion = LiveDataHolder<QuestionSelection>()
    val answeredQuestion = LiveDataHolder<Any>()

    // Reviews
    val reviewCount = LiveDataHolder(0)
    /**
     * The block's value is what RxBinder.subscribe returns for the chain built here, and init
     * passes it to addSubscription.
     */
    val delayedReviews = run {
        // Timer of 4000 ms, observed on the main scheduler
        val unit = TimeUnit.MILLISECONDS
        val timerScheduler = RxSchedulers.timing
        Checks.requireNonNull(unit, "unit is null")
        Checks.requireNonNull(timerScheduler, "scheduler is null")
        // Math.max keeps the delay at zero or more; with 4000 it stays 4000.
        val timer = TimerSource(Math.max(4000L, 0L), unit, timerScheduler)
        val wrapped = WrappedSource(timer)
        val backgroundScheduler = RxSchedulers.background
        Checks.requireNonNull(backgroundScheduler, "scheduler is null")
        // Emissions move to the main scheduler before the callback because the callback writes
        // reviewCount, a UI holder.
        val source = ScheduledSource(wrapped, backgroundScheduler, 1).observeOn(MainScheduler.get())
        // Each emission adds one, and a null count counts as 0, so the first emission gives 1.
        RxBinder.subscribe(source) { reviewCount.value = (reviewCount.value ?: 0) + 1 }
    }

    // Data
    val questions = arrayListOf(
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_goal,
            setupRes = R.string.journey_additional_question_goal_setup,
            answeredRes = R.string.journey_additional_question_goal_answered,
            key = "GOAL"
        ),
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_content,
            setupRes = R.string.journey_additional_question_content_setup,
            answeredRes = R.string.journey_additional_question_content_answered,
            key = "CONTENT"
        ),
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_challenge,
            setupRes = R.string.journey_additional_question_challenge_setup,
            answeredRes = R.string.journey_additional_question_challenge_answered,
            key = "CHALLENGE"
        )
    )

    init {
        // If area is not hidden - add to choice
        val areaConfig = remoteConfig.read(AreaConfig::class)
        // When the area is not hidden, AREA goes in at index 1, between GOAL and CONTENT, which
        // matches the four-question order; when it is hidden, the list keeps three entries.
        if (!areaConfig.isAreaHidden) {
            questions.add(
                1, JourneyQuestion(
                    titleRes = R.string.journey_additional_question_area,
                    setupRes = R.string.journey_additional_question_area_setup,
                    answeredRes = R.string.journey_additional_question_area_answered,
                    key = "AREA"
                )
            )
        }
        addSubscription(delayedReviews)
    }

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        analytics.track(ScreenOpenedEvent(state, 28))
    }

}
