/*
 * Carries one logic entry of a matrix survey point (its order number, uid, goTo id and groups
 * joined by groupOperator) through kotlinx serialization and Android parcels.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SurveyPointMatrixLogic(
    val orderNumber: Int,
    val uid: Long,
    val goTo: Long,
    val groupOperator: DisplayLogicOperator?,
    val groups: List<SurveyLogicMatrixGroup>,
) : Parcelable
