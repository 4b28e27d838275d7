/*
 * Holds the per-answer item states and an optional answer order, so they can be written to a
 * Parcel and compared by value. The Parcel layout is the entry count, then a key and a state for
 * each entry, then a 0/1 presence flag for the order, followed by its size and ids when the flag
 * is 1.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class SavedState2(
    public val answerItemStates: Map<Long, AnswerItemState>,
    answerOrder: ArrayList<Long>?,
) : Parcelable {
    /**
     * The order is exposed as a read-only List, even though the constructor takes an ArrayList.
     */
    public val answerOrder: List<Long>? = answerOrder

    public override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.writeInt(answerItemStates.size)
        for ((key, answerItemState) in answerItemStates) {
            parcelable.writeLong(key)
            answerItemState.writeToParcel(parcelable, flags)
        }
        // The flag tells the reader whether any order ids follow, so a null order and an empty
        // order stay distinct.
        if (answerOrder == null) {
            parcelable.writeInt(0)
        } else {
            parcelable.writeInt(1)
            parcelable.writeInt(answerOrder.size)
            for (id in answerOrder) {
                parcelable.writeLong(id)
            }
        }
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SavedState2) {
            return false
        } else if (answerItemStates != other.answerItemStates) {
            return false
        } else if (answerOrder != other.answerOrder) {
            return false
        } else {
            return true
        }
    }

    public override fun hashCode(): Int {
        // The hash is 31 times the states hash plus the order hash, and a null order counts as 0.
        val statesHash: Int = answerItemStates.hashCode() * 31
        val order: List<*>? = answerOrder
        val orderHash: Int
        if (order == null) {
            orderHash = 0
        } else {
            orderHash = order.hashCode()
        }

        return statesHash + orderHash
    }

    public override fun toString(): String {
        return "SavedState(answerItemStates=" + answerItemStates + ", answerOrder=" + answerOrder + ')'
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<SavedState2> =
            ParcelableCreator<SavedState2>(24)
    }
}
