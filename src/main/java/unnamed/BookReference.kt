/*
 * Carries one book's display data and its completed, bookmarked and premium flags between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, and that order differs from the constructor's. equals and hashCode cover all eight
 * properties, including the two mutable ones.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BookReference(
    val timestamp: Long,
    val label: String,
    val subtitle: String,
    val imageUrl: String,
    var filePath: String,
    val completed: Boolean,
    var bookmarked: Boolean,
    val premium: Boolean
) : Parcelable {

    /**
     * The write order is timestamp, label, completed, subtitle, imageUrl, filePath, bookmarked,
     * premium, with booleans sent as 1 or 0 ints. Any change here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(label)
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        parcel.writeString(filePath)
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeInt(if (premium) 1 else 0)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BookReference
        if (timestamp != other.timestamp) return false
        if (label != other.label) return false
        if (completed != other.completed) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (filePath != other.filePath) return false
        if (bookmarked != other.bookmarked) return false
        return premium == other.premium
    }

    /**
     * Uses a 31-multiplier fold over the same fields equals compares, so equal objects hash
     * equally. Because filePath and bookmarked are var, changing either after the object is placed
     * in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + bookmarked.hashCode()
        result = 31 * result + premium.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookReference> = object : Parcelable.Creator<BookReference> {
            override fun createFromParcel(parcel: Parcel): BookReference {
                val timestamp = parcel.readLong()
                // The !! throws if null is read; writeToParcel writes only non-null properties, so
                // a parcel made by it never yields null here.
                val label = parcel.readString()!!
                // Any nonzero int counts as true, which matches the 1/0 encoding.
                val completed = parcel.readInt() != 0
                val subtitle = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val filePath = parcel.readString()!!
                val bookmarked = parcel.readInt() != 0
                val premium = parcel.readInt() != 0
                // Values are read in parcel order and then passed in constructor order, where
                // completed comes after filePath.
                return BookReference(timestamp, label, subtitle, imageUrl, filePath, completed, bookmarked, premium)
            }

            override fun newArray(size: Int): Array<BookReference?> = arrayOfNulls(size)
        }
    }
}
