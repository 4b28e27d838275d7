/*
 * Holds one book's reading-progress row and flattens it into an Android Parcel, with value
 * equality over all eight fields. The booleans go into the parcel as ints, 1 or 0. Anything that
 * reads the parcel back must take the fields in the exact order writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BookProgressParcel(
    val rowId: Long,
    val bookId: String,
    val source: String,
    val format: String,
    var lastPosition: String,
    val finished: Boolean,
    val pinned: Boolean,
    var synced: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * lastPosition and synced are mutable and take part in both equals and hashCode. Changing them
     * while the object sits in a hash-based set or map can make it impossible to find there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BookProgressParcel
        if (rowId != other.rowId) return false
        if (finished != other.finished) return false
        if (pinned != other.pinned) return false
        if (synced != other.synced) return false
        if (bookId != other.bookId) return false
        if (source != other.source) return false
        if (format != other.format) return false
        if (lastPosition != other.lastPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + finished.hashCode()
        result = 31 * result + pinned.hashCode()
        result = 31 * result + synced.hashCode()
        result = 31 * result + bookId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + lastPosition.hashCode()
        return result
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order is rowId, bookId, finished, pinned, source, format, lastPosition,
        // synced, which differs from the constructor order.
        parcel.writeLong(this.rowId)
        parcel.writeString(this.bookId)
        parcel.writeInt(if (this.finished) 1 else 0)
        parcel.writeInt(if (this.pinned) 1 else 0)
        parcel.writeString(this.source)
        parcel.writeString(this.format)
        parcel.writeString(this.lastPosition)
        parcel.writeInt(if (this.synced) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookProgressParcel> = ParcelCreator2(28)
    }
}
