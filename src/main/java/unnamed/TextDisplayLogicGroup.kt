/*
 * Condition group holding a condition, an answer id operator and a list of values. It is
 * serializable with kotlinx.serialization and can be passed through a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class TextDisplayLogicGroup(
    val condition: DisplayCondition,
    val valueOperator: AnswerIdOperator,
    val value: ArrayList<String>
) : Parcelable {

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextDisplayLogicGroup> =
            object : Parcelable.Creator<TextDisplayLogicGroup> {
                override fun createFromParcel(source: Parcel): TextDisplayLogicGroup {
                    // Enums travel by name; valueOf throws on a name that is not in the enum, and
                    // !! throws if a null string or list was read.
                    val condition =
                        DisplayCondition.valueOf(source.readString()!!)
                    val valueOperator =
                        AnswerIdOperator.valueOf(source.readString()!!)
                    val value =
                        source.createStringArrayList()!!
                    return TextDisplayLogicGroup(
                        condition,
                        valueOperator,
                        value
                    )
                }

                override fun newArray(size: Int): Array<TextDisplayLogicGroup?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel: condition name, then operator name, then
     * the list.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.condition.name)
        parcel.writeString(this.valueOperator.name)
        parcel.writeStringList(this.value)
    }

}
