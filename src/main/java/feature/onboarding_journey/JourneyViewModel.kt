package feature.onboarding_journey

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.ConnectivityStatus
import unnamed.BooleanEvent
import unnamed.ContentManager
import unnamed.ControlCommand
import unnamed.DefaultRemoteConfig
import unnamed.EventChannel
import unnamed.ExitBackEvent
import unnamed.EventTracker
import unnamed.JourneyCallbacks
import unnamed.JourneyCompleteEvent
import unnamed.JourneyContent
import unnamed.JourneyInitializer
import unnamed.JourneyProgressBarConfig
import unnamed.JourneyStep
import unnamed.LiveDataHolder
import unnamed.MascotAnimationConfig
import unnamed.ProgressBarState
import unnamed.RemoteConfig
import unnamed.ResultHandledEvent
import unnamed.Scheduler
import unnamed.Subscriptions
import unnamed.ThreeStepsConfig
import unnamed.UpdateControl
import unnamed.UserManager
import unnamed.UserManagerImpl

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
        trackJob(Subscriptions.subscribeTask(prefetch, JourneyCallbacks.ON_CONTENT_PREFETCHED))
    }

    /** How far the user is through the journey (0 to 1), by the steps' weights. */
    val progressBar = LiveDataHolder<Float>()

    /** The step shown: an index into [journeySteps], the first step at the start. */
    val currentStep = LiveDataHolder(0)

    /**
     * The control under the step: 0 none (the step takes its answer itself), 1 a continue button,
     * 2 the yes and no buttons of a statement. The host sets the step's own at first.
     */
    val controlType = LiveDataHolder(1)

    val controlEnabled = LiveDataHolder(true)

    /** What the host does once: [JourneyCompleted] when the user leaves the last step. */
    val events = EventChannel<Any>()

    init {
        showStep(0)
    }

    override fun onReset() {
        analytics.track(JourneyCompleteEvent(context, 19))
    }

    /** A step's command: its answer is taken (go on), or its control changes. */
    fun onEvent(command: ControlCommand) {
        when (command) {
            is ResultHandledEvent -> nextStep()?.let { showStep(it) } ?: complete()
            is UpdateControl -> controlType.value = command.control
            is BooleanEvent -> controlEnabled.value = command.value
        }
    }

    /** Back on a step: the step before it, if there is one. */
    fun onAction(event: Any) {
        if (event == ExitBackEvent) previousStep()?.let { showStep(it) }
    }

    /** The shown step of the journey that follows the current one; steps that are not enabled are passed. */
    fun nextStep(): Int? = ((currentStep.value ?: 0) + 1 until journeySteps.size).firstOrNull { stepAt(it).enabled }

    fun previousStep(): Int? = ((currentStep.value ?: 0) - 1 downTo 0).firstOrNull { stepAt(it).enabled }

    private fun stepAt(index: Int) = journeySteps[index] as JourneyStep

    private fun showStep(index: Int) {
        currentStep.value = index
        controlEnabled.value = true
        val weights = journeySteps.indices.map { stepAt(it).progressWeight() }
        progressBar.value = weights.take(index + 1).sum().toFloat() / weights.sum().coerceAtLeast(1)
    }

    /** Past the last step: the journey is done and the host leaves it. */
    private fun complete() {
        onReset()
        (userManager as UserManagerImpl).updateJourney(journeyData)
        events.send(JourneyCompleted)
    }

    /** The user went through the journey's last step. */
    object JourneyCompleted
}
