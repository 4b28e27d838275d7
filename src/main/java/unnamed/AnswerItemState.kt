/*
 * Saves and restores an answer item's selection, expansion and per-column comments through a
 * Parcel, so the reader in CREATOR must read fields in exactly the order writeToParcel writes
 * them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AnswerItemState(
    val selectedColumnId: Long?,
    val isExpanded: Boolean,
    val columnComments: Map<Long, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A flag int comes first so the reader knows whether a long follows; for example, null,
        // expanded and {7:"x"} write 0, 1, 1, 7, "x".
        if (selectedColumnId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(selectedColumnId)
        }

        writeInt(if (isExpanded) 1 else 0)

        // The count tells the reader how many key/value pairs to read.
        writeInt(columnComments.size)
        columnComments.forEach {
            writeLong(it.key)
            writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerItemState> {
            override fun createFromParcel(source: Parcel): AnswerItemState? {
                val selectedColumnId = if (source.readInt() == 0) null else source.readLong()
                val isExpanded = source.readInt() != 0
                val commentsCount = source.readInt()
                val comments = mutableMapOf<Long, String>()

                repeat(commentsCount) {
                    // A null string read back becomes empty text.
                    comments[source.readLong()] = source.readString() ?: ""
                }

                return AnswerItemState(selectedColumnId, isExpanded, comments)
            }

            override fun newArray(size: Int): Array<out AnswerItemState?> = arrayOfNulls(size)
        }
    }
}
