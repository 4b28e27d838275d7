/*
 * Carries one history record, with its text fields and its pinned, hidden and selected flags, and
 * flattens it into an Android Parcel so it can be passed between components. Equality and hashing
 * use all eight fields, so changing the mutable label or isSelected changes both results.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class HistoryEntry(
    val timestamp: Long,
    val title: String,
    val subtitle: String,
    val url: String,
    var label: String,
    val isPinned: Boolean,
    val isHidden: Boolean,
    var isSelected: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != HistoryEntry::class.java) return false
        other as HistoryEntry
        if (timestamp != other.timestamp) return false
        if (isPinned != other.isPinned) return false
        if (isHidden != other.isHidden) return false
        if (isSelected != other.isSelected) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (url != other.url) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var h: Int = timestamp.hashCode()
        h = 31 * h + isPinned.hashCode()
        h = 31 * h + isHidden.hashCode()
        h = 31 * h + isSelected.hashCode()
        h = 31 * h + title.hashCode()
        h = 31 * h + subtitle.hashCode()
        h = 31 * h + url.hashCode()
        h = 31 * h + label.hashCode()
        return h
    }

    override fun describeContents(): Int = 0

    /**
     * Fields go out in a fixed order, and each flag is written as the int 1 or 0. CREATOR must
     * read them back in exactly this order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        dest.writeString(title)
        dest.writeInt(if (isPinned) 1 else 0)
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeString(subtitle)
        dest.writeString(url)
        dest.writeString(label)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryEntry> = ParcelableCreator(28.toByte())
    }
}
