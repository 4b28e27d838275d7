/*
 * UI event carrying a clicked plan's id, equal when the ids match.
 */
package unnamed

data class LearningPlanClicked(val planId: String) : UiEvent
