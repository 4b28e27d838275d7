package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AnswerSavedState(
    @JvmField
    val selectedAnswer: AnswerOption?,
    @JvmField
    val commentFieldText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SavedState(selectedAnswer=$selectedAnswer, commentFieldText=$commentFieldText)"
    }

    /**
     * A 0 or 1 flag tells the reader whether the answer's id follows. CREATOR must read the fields
     * back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedAnswer.id)
        }
        parcel.writeString(commentFieldText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerSavedState> = vwa(26)
    }
}
