/*
 * Holds the step state for the additional setup screen. The fragment seeds totalSteps and
 * currentStep, and every finished row animation calls nextStep, whose new currentStep starts the
 * next row. A timer bumps progress, which the fragment turns into a reviews page.
 * shouldShowReviews is fixed at construction from remote config and a feature flag.
 */
package feature.onboarding_journey.steps.additional_setup

import java.util.concurrent.TimeUnit
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AdditionalQuestionsConfig
import unnamed.AdditionalQuestionsVariant
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.Analytics as AnalyticsTracker
import unnamed.MutableLiveData
import unnamed.RemoteConfig
import unnamed.SetupInfo
import unnamed.SetupInfos as FeatureFlags
import unnamed.SetupProgressStep
import unnamed.SetupStepEvent

class JourneyAdditionalSetupViewModel(
    val analytics: AnalyticsTracker,
    remoteConfig: RemoteConfig,
) : BaseViewModel(HeadwayContext.JOURNEY_ADDITIONAL_QUESTIONS) {

    val currentStep = MutableLiveData<SetupProgressStep>()
    /**
     * True only when the config variant is NO_QUESTIONS_REVIEWS and the extended setup flag is on.
     */
    val shouldShowReviews =
        MutableLiveData(
            remoteConfig.get(AdditionalQuestionsConfig::class).variant ==
                AdditionalQuestionsVariant.NO_QUESTIONS_REVIEWS && FeatureFlags.isExtendedSetup()
        )
    val progress = MutableLiveData(0)
    val totalSteps = MutableLiveData<List<SetupInfo>>()

    // Advances the reviews after a fixed delay.
    val autoAdvanceDisposable = run {
        val unit = TimeUnit.MILLISECONDS
        val timerScheduler = Schedulers.computation()
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (timerScheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        val delay = Math.max(4000L, 0L)
        val timer = Observable.timer(delay, unit, timerScheduler)
        val subscribeScheduler = Schedulers.io()
        if (subscribeScheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        val observable = timer.subscribeOn(subscribeScheduler).observeOn(AndroidSchedulers.mainThread())
        // Observable.timer emits once, so this fires a single time, 4000 ms after construction, on
        // the main thread. It adds one to the current page, so a user already on page 2 is moved
        // to page 3.
        observable.subscribe {
            BaseViewModel.assignValue(progress, (progress.value ?: 0) + 1)
        }
    }

    init {
        trackJob(autoAdvanceDisposable)
    }

    /** The row after the one that filled, the last one marked so. */
    fun nextStep() {
        val steps = totalSteps.value.orEmpty()
        // With three steps and position 1, next is 2 and is marked last. With no current step,
        // next is 0, and past the end nothing changes.
        val next = (currentStep.value?.position ?: -1) + 1
        if (next < steps.size) currentStep.value = SetupProgressStep(steps[next], next, next == steps.lastIndex)
    }

    override fun onResume() {
        analytics.track(SetupStepEvent(0, headwayContext, false))
    }

}
