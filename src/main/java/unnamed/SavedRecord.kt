/*
 * Parcelable record holding a timestamp, a label and an editable note, with equals and hashCode
 * over all three fields. writeToParcel writes a Long and then two strings, and createFromParcel
 * must read them in that same order. A null string read back from the parcel becomes an empty
 * string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SavedRecord(val timestamp: Long, val label: String, var note: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        dest.writeString(label)
        dest.writeString(note)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavedRecord

        if (timestamp != other.timestamp) return false
        if (label != other.label) return false
        if (note != other.note) return false

        return true
    }

    /**
     * Because note is a var, changing it after the record is stored in a hash-based collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + note.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SavedRecord> {
        override fun createFromParcel(parcel: Parcel): SavedRecord {
            val timestamp = parcel.readLong()
            val label = parcel.readString().orEmpty()
            val note = parcel.readString().orEmpty()
            return SavedRecord(timestamp, label, note)
        }

        override fun newArray(size: Int): Array<SavedRecord?> = arrayOfNulls(size)
    }
}
