package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcelable.Creator of several parcelable classes; the kind picks the class it reads back.
 * Kind 28 is HistoryEntry, read in the order its writeToParcel writes.
 */
class ParcelableCreator<T>(private val kind: Byte) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind.toInt()) {
        28 -> {
            val timestamp = source.readLong()
            val title = source.readString()!!
            val isPinned = source.readInt() != 0
            val isHidden = source.readInt() != 0
            val subtitle = source.readString()!!
            val url = source.readString()!!
            val label = source.readString()!!
            val isSelected = source.readInt() != 0
            HistoryEntry(timestamp, title, subtitle, url, label, isPinned, isHidden, isSelected)
        }
        else -> throw IllegalArgumentException("No parcelable class of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind.toInt()) {
        28 -> arrayOfNulls<HistoryEntry>(size)
        else -> throw IllegalArgumentException("No parcelable class of kind $kind")
    } as Array<T?>
}
