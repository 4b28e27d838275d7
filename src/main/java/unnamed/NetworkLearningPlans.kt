/*
 * Holds finished, personalized and other plan lists, plus the selected and in-progress plan ids.
 */
package unnamed

data class NetworkLearningPlans(
    val finishedPlans: List<Any?>,
    val personalizedPlans: List<Any?>,
    val otherPlans: List<Any?>,
    val selectedPlanId: String?,
    val inProgressPlanIds: List<Any?>,
)
