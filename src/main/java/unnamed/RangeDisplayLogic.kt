/*
 * Parcelable and serializable record of a point id, an answer type, a group operator and
 * category-id groups.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RangeDisplayLogic(
    val pointId: Long,
    val answerType: AnswerType,
    val groupOperator: GroupOperator,
    val groups: List<CategoryIdsParcel>
) : RangeBase()
