package feature.onboarding_personalization

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.AppStateManager
import unnamed.ExperimentGroups
import unnamed.PersonalizationExperiment
import unnamed.ScreenValueEvent

class PersonalizationInviteViewModel(
    val analytics: Analytics,
    appStateManager: AppStateManager,
) : BaseViewModel(HeadwayContext.PERSONALIZATION_INVITE) {

    /**
     * Casts the stored experiment state once, at construction; a value of another type throws
     * ClassCastException here.
     */
    val experimentGroup = (appStateManager[PersonalizationExperiment::class] as PersonalizationExperiment).group

    override fun trackScreen() {
        // The experiment group name, lowercased, goes as the screen value so events can be split
        // by group.
        analytics += ScreenValueEvent(
            analyticsContext,
            ExperimentGroups.nameOf(experimentGroup).lowercase(),
            6
        )
    }
}
