/*
 * Parcelable, serializable record of one survey point logic rule. It is written to a Parcel field
 * by field, and CREATOR handles reading it back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SurveyPointTextLogic(
    val orderNumber: Int,
    val uid: Long,
    val goTo: Long,
    val condition: DisplayCondition,
    val operator: DisplayLogicOperator?,
    val values: List<String>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is an int, two longs, the condition name, the operator, then the string
        // list, and the reading side must follow this same order.
        dest.writeInt(this.orderNumber)
        dest.writeLong(this.uid)
        dest.writeLong(this.goTo)
        dest.writeString(this.condition.name)
        if (this.operator == null) {
            dest.writeInt(0)
        } else {
            SharedHelpers.writeWithFlag(dest, 1, this.operator)
        }
        dest.writeStringList(this.values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyPointTextLogic> = ParcelCreator(18)
    }
}
