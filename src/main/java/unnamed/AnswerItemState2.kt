/*
 * Holds one answer's input and optional follow-up question as a value that can be sent through a
 * Parcel. Equality, hashing and the text form all depend on exactly these two fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class AnswerItemState2(val input: String, val followUpQuestion: String?) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnswerItemState2> = ParcelCreator(
            0.toByte()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnswerItemState2) {
            return false
        }
        val rm = other as AnswerItemState2
        if (this.input != rm.input) {
            return false
        }
        if (this.followUpQuestion != rm.followUpQuestion) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        val i: Int = this.input.hashCode() * 31
        val b: String? = this.followUpQuestion
        // Computes 31 * input hash plus the follow-up hash, or plus 0 when it is null; a null
        // follow-up leaves just 31 * input.hashCode().
        return i + (if (b == null) 0 else b.hashCode())
    }

    override fun toString(): String {
        val sb: java.lang.StringBuilder = java.lang.StringBuilder("AnswerItemState(input=")
        sb.append(this.input)
        sb.append(", followUpQuestion=")
        return CanvasUtils.appendClosing(sb, this.followUpQuestion, ')')
    }

    /**
     * Writes input, then followUpQuestion. A Parcel is read in sequence, so whatever rebuilds the
     * object must read the two strings in this same order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.input)
        parcel.writeString(this.followUpQuestion)
    }
}
