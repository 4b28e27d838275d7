/*
 * Parcelable, serializable record of an order number, uid, goTo id, condition, optional operator
 * and a list of Long values.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SurveyPointMultipleLogic(
    val orderNumber: Int,
    val uid: Long,
    val goTo: Long,
    val condition: ConditionType,
    val logicOperator: DisplayLogicOperator?,
    val values: List<Long>
) : Parcelable
