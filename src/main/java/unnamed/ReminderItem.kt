/*
 * One matrix logic group: its order number, a condition with values, and an optional operator over
 * answer ids.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SurveyLogicMatrixGroup(
    val orderNumber: Int,
    val uid: Long,
    val condition: SurveyLogicMatrixGroupCondition,
    val values: List<Long>,
    val answerIdOperator: AnswerIdOperator?,
    val answerIds: List<Long>
) : Parcelable
