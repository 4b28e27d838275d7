package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable snapshot of the chosen answer and the typed comment. Equality and hash cover both
 * fields.
 */
class SavedState(
    val selectedAnswerId: Long?,
    val commentFieldText: String,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedState) return false

        if (selectedAnswerId != other.selectedAnswerId) return false
        if (commentFieldText != other.commentFieldText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedAnswerId?.hashCode() ?: 0
        result = 31 * result + commentFieldText.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavedState(selectedAnswerId=$selectedAnswerId, commentFieldText=$commentFieldText)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0/1 null flag, then the long only when the flag is 1, then the text. The creator
     * must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedAnswerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(selectedAnswerId)
        }
        parcel.writeString(commentFieldText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = ParcelCreator2(27)
    }
}
