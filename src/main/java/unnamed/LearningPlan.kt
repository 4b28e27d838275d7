/*
 * A serializable panel of learning plans. visibilityState and metadata may be missing from the
 * input and default to null. Every other field is required.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LearningPlan(
	override val id: String,
	override val type: String,
	val visibilityState: VisibilityState? = null,
	val metadata: Map<String, String>? = null,
	val finishedPlansCount: Int,
	val learningPlanId: String,
	val learningPlans: List<LearningPlanItem>,
	val showAllPlansData: ShowAllPlansData,
	val showAllPlansDataV2: ShowAllPlansData
) : TypedPanel
