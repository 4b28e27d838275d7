/*
 * Implements a snapshot-aware mutable list that can also be written to a Parcel. Its contents live
 * in a chain of ListStateRecord objects headed by state, and reads pick the record visible in the
 * current snapshot. Most mutations run one optimistic loop: copy modCount and the immutable list
 * under listLock, then build a new persistent list outside any lock. Next, under SnapshotOps.lock,
 * a writable record is fetched and RuntimeSupport.tryUpdate installs the list only if modCount
 * still matches. A failed attempt rereads and retries. Indexed bulk insert and retainAll hand
 * their work to RuntimeSupport.mutateBoolean instead.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.RandomAccess

class SnapshotParcelableList(items: PersistentItems) :
    Parcelable, SnapshotStateHolder, MutableList<Any?>, RandomAccess {

    @JvmField
    var state: ListStateRecord

    /**
     * The head record is tagged with the id of the snapshot current at construction. Outside the
     * root frame the chain therefore starts with two records holding the same items.
     */
    init {
        val v = SnapshotOps.current()
        val s = ListStateRecord(v.snapshotId(), items)
        // Outside the root snapshot a second record is kept under id 1.
        if (v !is RootSnapshotFrame) {
            s.next = ListStateRecord(1L, items)
        }
        this.state = s
    }

    /**
     * Starts from SmallItems.EMPTY, so a no-argument list has size 0.
     */
    constructor() : this(SmallItems.EMPTY)

    override fun firstRecord(): StateRecordNode = state

    /**
     * Pushes a record onto the front of the chain, linking the previous head behind it. Only
     * ListStateRecord is accepted; any other node type fails the cast after next has already been
     * set.
     */
    override fun prependRecord(value: StateRecordNode) {
        value.next = state
        state = value as ListStateRecord
    }

    override fun describeContents(): Int = 0
    /**
     * Writes the count followed by each element via Parcel.writeValue, so every element must be a
     * type writeValue supports. CREATOR has to read back in the same order. The snapshot of items
     * is taken once, so count and elements stay consistent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = RuntimeSupport.readRecord(this).list
        val count = items.size
        parcel.writeInt(count)
        for (i in 0 until count) {
            parcel.writeValue(items[i])
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnapshotParcelableList> = SnapshotListCreator()
    }
    /**
     * Each read resolves the visible record anew, so size followed by get are two separate reads
     * and can disagree if a write lands in between.
     */
    override val size: Int
        get() = RuntimeSupport.readRecord(this).list.size

    override fun isEmpty(): Boolean = RuntimeSupport.readRecord(this).list.isEmpty()

    override fun contains(element: Any?): Boolean = RuntimeSupport.readRecord(this).list.contains(element)

    override fun containsAll(elements: Collection<Any?>): Boolean = RuntimeSupport.readRecord(this).list.containsAll(elements)

    override fun get(index: Int): Any? = RuntimeSupport.readRecord(this).list[index]

    override fun indexOf(element: Any?): Int = RuntimeSupport.readRecord(this).list.indexOf(element)

    override fun lastIndexOf(element: Any?): Int = RuntimeSupport.readRecord(this).list.lastIndexOf(element)

    override fun iterator(): MutableIterator<Any?> = listIterator()

    /**
     * Iterators wrap this list itself and start at the given position, so their edits go through
     * the list's own mutators.
     */
    override fun listIterator(): MutableListIterator<Any?> = StateListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<Any?> = StateListIterator(this, index)

    /**
     * The bounds must satisfy 0 <= fromIndex <= toIndex <= size. With size 5, (2, 5) passes while
     * (3, 2) and (0, 6) fail. The result is a view over this list, not a copy.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            Requirements.fail("fromIndex or toIndex are out of bounds")
        }
        return StateSubList(this, fromIndex, toIndex)
    }

    override fun toString(): String {
        return "SnapshotStateList(value=${(SnapshotOps.readable(state) as ListStateRecord).list})@${hashCode()}"
    }

    /**
     * Removes the half-open range [fromIndex, toIndex) using a builder copy of the current
     * persistent list. For example, [a,b,c,d] with (1, 3) becomes [a,d].
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val builder = current.builder()
            builder.subList(fromIndex, toIndex).clear()
            val updated = builder.build()
            // An unchanged result, such as an empty range, returns before taking SnapshotOps.lock,
            // so no write or notification happens.
            if (updated == current) return
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                // tryUpdate compares the modCount read earlier with the writable record. A
                // mismatch means another write landed between the read and this point, so the loop
                // rereads and rebuilds.
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            // notifyWrite runs after every attempt, including ones whose update was rejected and
            // will be retried.
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
    }

    /**
     * Appends through plus. It returns false only when plus yields a list equal to the current
     * one; otherwise it loops until tryUpdate accepts the change.
     */
    override fun add(element: Any?): Boolean {
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val updated = current.plus(element)
            if (updated == current) return false
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
        return true
    }

    /**
     * Same loop as add, using plusAll; an empty collection leaves the list equal and returns false
     * without writing.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val updated = current.plusAll(elements)
            if (updated == current) return false
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
        return true
    }

    /**
     * Does not use the inline loop. It builds an InsertAllAction and returns whatever
     * RuntimeSupport.mutateBoolean reports.
     */
    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        return RuntimeSupport.mutateBoolean(this, InsertAllAction(index, elements, 2.toByte()))
    }

    /**
     * Inserts at index through plusAt. An index outside what plusAt accepts fails inside the loop
     * before any lock on the snapshot side is taken.
     */
    override fun add(index: Int, element: Any?) {
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val updated = current.plusAt(index, element)
            if (updated == current) return
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
    }

    /**
     * Skips the read-and-retry loop entirely and resets the writable record unconditionally. It
     * bumps modCount so that any loop mid-flight elsewhere fails tryUpdate and retries against the
     * empty list. Here listLock is nested inside SnapshotOps.lock, and other code must keep that
     * nesting order. Notification happens even when the list was already empty.
     */
    override fun clear() {
        val snapshot: SnapshotFrame
        synchronized(SnapshotOps.lock) {
            snapshot = SnapshotOps.current()
            val writable = SnapshotOps.writable(
                (state),
                this,
                snapshot
            ) as ListStateRecord
            synchronized(RuntimeSupport.listLock) {
                writable.list = SmallItems.EMPTY
                writable.modCount++
                writable.structureCount++
            }
        }
        SnapshotOps.notifyWrite(snapshot, this)
    }

    /**
     * Removes only the first match. For example, [a,b,a] minus a becomes [b,a], and a missing
     * element returns false with no write.
     */
    override fun remove(element: Any?): Boolean {
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val index = current.indexOf(element)
            val updated = if (index != -1) {
                current.removingAt(index)
            } else {
                current
            }
            if (updated == current) return false
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
        return true
    }

    /**
     * The returned element comes from a separate get before the loop, so an out-of-range index
     * throws there before any update is attempted.
     */
    override fun removeAt(index: Int): Any? {
        val element = get(index)
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val updated = current.removingAt(index)
            if (updated == current) return element
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
        return element
    }

    /**
     * Filters out every element that the ContainmentCheck built from elements matches, so all
     * duplicates of a listed value go. For example, [a,b,a,c] minus {a} becomes [b,c].
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val updated = current.removingAll(ContainmentCheck(elements, 0.toByte()))
            if (updated == current) return false
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, true)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
        return true
    }

    /**
     * Like indexed addAll, retainAll hands the predicate to RuntimeSupport.mutateBoolean and
     * returns its result.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        return RuntimeSupport.mutateBoolean(this, ContainmentCheck(elements, 2.toByte()))
    }

    /**
     * The old value is read before the loop. Unlike the size-changing operations above, which pass
     * true, this one passes false as tryUpdate's last argument.
     */
    override fun set(index: Int, element: Any?): Any? {
        val old = get(index)
        do {
            val modCount: Int
            val current: PersistentItems
            synchronized(RuntimeSupport.listLock) {
                val readable = (SnapshotOps.readable(state) as ListStateRecord)
                modCount = readable.modCount
                current = readable.list
            }
            val updated = current.replacing(index, element)
            if (updated == current) return old
            val snapshot: SnapshotFrame
            val applied: Boolean
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.current()
                val writable = SnapshotOps.writable(state, this, snapshot) as ListStateRecord
                applied = RuntimeSupport.tryUpdate(writable, modCount, updated, false)
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!applied)
        return old
    }
}
