/*
 * Parcelable holder for an answer id, which may be null, and comment text. Equality and hashing
 * cover both fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SavedAnswerState(val selectedAnswerId: Long?, val commentFieldText: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedAnswerState> =
            ParcelableCreator(1)
    }
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SavedAnswerState) return false
        if (selectedAnswerId != o.selectedAnswerId) return false
        if (commentFieldText != o.commentFieldText) return false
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flag of 0 or 1 tells the reader whether a long follows. For example, id 42
        // writes 1, then 42, then the text.
        if (selectedAnswerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(selectedAnswerId)
        }
        dest.writeString(commentFieldText)
    }
}
