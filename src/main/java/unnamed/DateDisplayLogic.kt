/*
 * A display-logic rule tied to one point id, holding an answer type, an operator across its
 * groups, and a list of date logic groups. Equality and hashing use all four fields. Parcel
 * writing and the CREATOR read the same fields in the same order, with groups sent as a count
 * followed by each group.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class DateDisplayLogic(
    val pointId: Long,
    val answerType: AnswerType,
    val groupOperator: AnswerIdOperator,
    val groups: List<DateLogicGroup>,
) : DisplayLogic() {
    
    override fun describeContents(): Int = 0
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateDisplayLogic) return false
        
        // The groups list compares element by element in order, so the same groups in a different
        // order are not equal.
        if (pointId != other.pointId) return false
        if (answerType != other.answerType) return false
        if (groupOperator != other.groupOperator) return false
        return groups == other.groups
    }
    
    override fun hashCode(): Int {
        // This uses the same four fields as equals, so equal objects always hash alike.
        var result = pointId.hashCode()
        result = 31 * result + answerType.hashCode()
        result = 31 * result + groupOperator.hashCode()
        result = 31 * result + groups.hashCode()
        return result
    }
    
    override fun toString(): String =
        "DateDisplayLogic(pointId=$pointId, answerType=$answerType, groupOperator=$groupOperator, groups=$groups)"
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pointId)
        // Enums are written by name and read back with valueOf, which throws if the name matches
        // no constant.
        parcel.writeString(answerType.name)
        parcel.writeString(groupOperator.name)
        // The count comes before the groups so the CREATOR knows how many to read, e.g. 2 means
        // two createFromParcel calls in a row.
        parcel.writeInt(groups.size)
        groups.forEach { it.writeToParcel(parcel, flags) }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateDisplayLogic> = object : Parcelable.Creator<DateDisplayLogic> {
            override fun createFromParcel(parcel: Parcel): DateDisplayLogic {
                val pointId = parcel.readLong()
                // The !! throws if the parcel holds a null string where the name should be.
                val answerType = AnswerType.valueOf(parcel.readString()!!)
                val groupOperator = AnswerIdOperator.valueOf(parcel.readString()!!)
                val size = parcel.readInt()
                val groups = ArrayList<DateLogicGroup>(size)
                repeat(size) { groups.add(DateLogicGroup.CREATOR.createFromParcel(parcel)) }
                return DateDisplayLogic(pointId, answerType, groupOperator, groups)
            }

            override fun newArray(size: Int): Array<DateDisplayLogic?> = arrayOfNulls(size)
        }
    }
}
