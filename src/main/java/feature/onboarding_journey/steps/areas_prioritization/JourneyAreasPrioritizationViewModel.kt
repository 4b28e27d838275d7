package feature.onboarding_journey.steps.areas_prioritization

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AreasPriorityConfig
import unnamed.AreasPriorityMode
import unnamed.JourneyScreenOpenedEvent
import unnamed.LiveDataHolder
import unnamed.NamedEvent
import unnamed.PriorityViewModel
import unnamed.SpiritualityConfig
import unnamed.RemoteConfig

/**
 * Uses the same JOURNEY_AREAS context as the areas screen, so their events share a context.
 */
class JourneyAreasPrioritizationViewModel(
    // Core
    remoteConfig: RemoteConfig,
    val analytics: Analytics,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.JOURNEY_AREAS), PriorityViewModel {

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

    /** Whether the spiritual areas are offered too. */
    val areasConfig = remoteConfig.get(SpiritualityConfig::class).enabled

    val coachType = journeyData

    /** A tap moves the area to the priority given; with two levels only, past one goes back to none. */
    override fun onPrioritySelected(priority: Int, area: String) {
        val level = if (threeLevelsEnabled) priority else priority % 2
        areasPriorityState.value = areasPriorityState.value.orEmpty() + (area to level)
    }

    fun onContinueClick() {
        analytics.track(NamedEvent("journey_areas_continue"))
    }

    /** Keeps the areas given a priority, most important first, and their priorities. */
    fun proceed() {
        val priorities = areasPriorityState.value.orEmpty().filterValues { it > 0 }
        journeyData.areasPriority = priorities
        journeyData.areas = priorities.entries.sortedByDescending { it.value }.map { it.key }
    }

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        analytics.track(JourneyScreenOpenedEvent(state, 0))
    }

}
