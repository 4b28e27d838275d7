/*
 * Tells the microlearning step whether its feature is on, and sends a step view event to analytics
 * on each resume.
 */
package feature.onboarding_journey.steps.microlearning

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.MicrolearningConfig
import unnamed.RemoteConfig

class JourneyMicrolearningViewModel(
    remoteConfig: RemoteConfig,
    private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_MICROLEARNING) {

    /**
     * Read from remote config once, when the view model is built; later config changes are not
     * seen here.
     */
    val microlearningEnabled = LiveDataHolder(remoteConfig.get(MicrolearningConfig::class).enabled)

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 12))
    }

}
