package feature.onboarding_journey.steps.areas_prioritization

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AreasPriorityConfig
import unnamed.AreasPriorityMode
import unnamed.JourneyScreenOpenedEvent
import unnamed.LiveDataHolder
import unnamed.RemoteConfig

/**
 * Uses the same JOURNEY_AREAS context as the areas screen, so their events share a context.
 */
class JourneyAreasPrioritizationViewModel(
    // Core
    remoteConfig: RemoteConfig,
    val analytics: Analytics,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.JOURNEY_AREAS) {

    // UI
    val threeLevelsEnabled = remoteConfig.read(AreasPriorityConfig::class)
        .mode == AreasPriorityMode.THREE_LEVELS

    /**
     * Priority per area key, read once from journeyData at creation.
     */
    val areasPriorityState = LiveDataHolder<Map<String, Int>>()

    init {
        areasPriorityState.value = journeyData.areasPriority
    }

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        analytics.track(JourneyScreenOpenedEvent(state, 0))
    }

}
