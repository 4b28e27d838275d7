package feature.onboarding_journey

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.ConnectivityStatus
import unnamed.ContentManager
import unnamed.DefaultRemoteConfig
import unnamed.EventTracker
import unnamed.JourneyCallbacks
import unnamed.JourneyCompleteEvent
import unnamed.JourneyContent
import unnamed.JourneyInitializer
import unnamed.JourneyProgressBarConfig
import unnamed.LiveDataHolder
import unnamed.MascotAnimationConfig
import unnamed.ProgressBarState
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.StateHolder
import unnamed.Subscriptions
import unnamed.ThreeStepsConfig
import unnamed.UserManager

class JourneyViewModel(
    val authManager: AuthManager,
    val userManager: UserManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    contentManager: ContentManager,
    val eventTracker: EventTracker,
    val remoteConfig: RemoteConfig,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.JOURNEY) {

    val progressBarState: LiveDataHolder<ProgressBarState>

    val mascotAnimationState: LiveDataHolder<Boolean?>

    val threeStepsState: LiveDataHolder<Boolean?>

    init {
        // Throws ClassCastException if a different RemoteConfig implementation is passed.
        val config = remoteConfig as DefaultRemoteConfig
        val progressBarType = config.get(JourneyProgressBarConfig::class).progressBar
        progressBarState = LiveDataHolder(
            when (progressBarType.ordinal) {
                0 -> ProgressBarState.DEFAULT
                1 -> ProgressBarState.NONE
                2 -> ProgressBarState.SIMPLE
                else -> throw NoWhenBranchMatchedException()
            }
        )
        mascotAnimationState = LiveDataHolder(config.get(MascotAnimationConfig::class).enabled)
        threeStepsState = LiveDataHolder(config.get(ThreeStepsConfig::class).enabled)
    }

    /**
     * Starts from the connectivity status at construction time.
     */
    val connectivityState = LiveDataHolder(ConnectivityStatus.isOnline())

    /**
     * Reading value immediately runs JourneyInitializer during construction. contentItems and
     * progressBar are still null at that point. The List cast throws if the result is not a list.
     */
    val journeySteps = lazy(JourneyInitializer(this, 0)).value as List<*>

    /**
     * Not read here, so this initializer runs only on first access.
     */
    val contentItems = lazy(JourneyInitializer(this, 1))

    init {
        // Prefetch the content of all journey items
        val contentIds = JourneyContent.items.value.map { it.contentId }
        val prefetch = contentManager.prefetch(contentIds).observeOn(scheduler)
        Subscriptions.subscribeTask(prefetch, JourneyCallbacks.ON_CONTENT_PREFETCHED).track()
    }

    val progressBar = StateHolder(null)

    override fun onReset() {
        analytics.track(JourneyCompleteEvent(screenContext, 19))
    }
}
