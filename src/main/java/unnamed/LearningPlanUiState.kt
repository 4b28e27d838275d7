/*
 * Builds UI state from a LearningPlanItem through the public constructor, which marks the state
 * hidden whenever visibility is anything other than VISIBLE.
 */
package unnamed

data class LearningPlanUiState private constructor(
  override val id: String,
  val isHidden: Boolean,
  val learningPlans: List<*>,
  val showAllPlansDataV2: ShowAllPlans
) : Identifiable {
  constructor(learningPlanItem: LearningPlanItem) : this(
    learningPlanItem.planId,
    learningPlanItem.visibilityState != VisibilityState.VISIBLE,
    learningPlanItem.learningPlans,
    learningPlanItem.showAllPlansDataV2
  )
}
