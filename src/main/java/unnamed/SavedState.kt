/*
 * Parcelable state holding an optional selected answer id and comment text. It is written as an
 * int presence flag, then the id only if present, then the text, and it is read back through a
 * tagged creator.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SavedState(
    val selectedAnswerId: Long?,
    val commentFieldText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        if (selectedAnswerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(selectedAnswerId)
        }
        dest.writeString(commentFieldText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = TaggedParcelableCreator(27.toByte())
    }
}
