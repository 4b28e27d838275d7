/*
 * Walks the user through explain-summary sections one at a time; selectSection shows a section and
 * logs its step view, and advance moves to the next one in ExplainSection.ORDER.
 */
package feature.onboarding_journey.steps.explain_summary_new

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ExplainSection
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder

class JourneyExplainSummaryNewLongViewModel(
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_EXPLAIN_SUMMARY) {

    val currentSection = LiveDataHolder<ExplainSection>()

    fun selectSection(section: ExplainSection) {
        // Each section maps to its own step number; GROUPS logs nothing.
        val event = when (section) {
            ExplainSection.STEPS -> JourneyStepViewEvent(state, 8)
            ExplainSection.SUCCESSFUL_FOCUS -> JourneyStepViewEvent(state, 5)
            ExplainSection.BOOKS -> JourneyStepViewEvent(state, 7)
            ExplainSection.STATISTICS -> JourneyStepViewEvent(state, 6)
            ExplainSection.GROUPS -> null
        }

        // The section is shown even when no event is tracked.
        currentSection.value = section
        event?.let { analytics.track(it) }
    }

    fun advance() {
        val order = ExplainSection.ORDER
        // With no section selected yet the index is -1, so the first section is shown
        val orderIndex = order.indexOf(currentSection.value)

        // At the last section advance does nothing, so it never wraps around.
        if (orderIndex != order.lastIndex) {
            selectSection(order[orderIndex + 1])
        }
    }
}
