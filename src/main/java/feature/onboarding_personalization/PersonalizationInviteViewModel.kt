/*
 * Screen view model that reads the personalization experiment's group from remote config once, at
 * construction, and each time the screen resumes sends a screen-view analytics event carrying the
 * lowercased group.
 */
package feature.onboarding_personalization

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.PersonalizationExperiment
import unnamed.RemoteConfig
import unnamed.ScreenViewEvent as ScreenValueEvent

class PersonalizationInviteViewModel(
    val analytics: Analytics,
    appStateManager: RemoteConfig,
) : BaseViewModel(HeadwayContext.PERSONALIZATION_INVITE) {

    val experimentGroup = (appStateManager.get(PersonalizationExperiment::class) as PersonalizationExperiment).group

    override fun onResume() {
        analytics += ScreenValueEvent(
            headwayContext,
            experimentGroup.lowercase(),
            6
        )
    }
}
