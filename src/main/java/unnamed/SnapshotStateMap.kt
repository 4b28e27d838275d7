/*
 * Implements a mutable map whose contents sit in the c field of an f4d record, next to a
 * modification counter d. Reads go through r3d.s, while each mutator copies on write. It reads c
 * and d under the boa.m lock, builds a changed copy with g() and f(), and stores it through
 * compareAndSetRecord only if d has not moved since the read. A lost race repeats the whole step,
 * and a change that leaves the map equal returns without writing. Writes hold the r3d.c lock, and
 * r3d.l is called with the snapshot afterwards. The entries, keys and values views are s3d objects
 * made once in init and returned through casts.
 */
package unnamed

class SnapshotStateMap : r9d, MutableMap<Any?, Any?>, q47 {

    var current: f4d

    // Collection views over this map: entries, keys and values
    val entrySetView: s3d
    val keySetView: s3d
    val valuesView: s3d

    /**
     * The first record takes its first argument from snapshot.g() and starts with the empty map.
     * Unless the snapshot is a gf5, its b field gets a second record built with 1L and the same
     * empty map.
     */
    init {
        val empty = a2a.f
        val snapshot = r3d.h()
        val record = f4d(snapshot.g(), empty)
        if (snapshot !is gf5) {
            record.b = f4d(1L, empty)
        }
        current = record
        entrySetView = s3d(this, 0.toByte())
        keySetView = s3d(this, 1.toByte())
        valuesView = s3d(this, 2.toByte())
    }

    /**
     * size, isEmpty, containsKey, containsValue and get all read through this getter, not through
     * current directly.
     */
    val readable: f4d
        get() = r3d.s(current, this) as f4d

    override fun a(): t9d = this.current

    /**
     * The cast means a value that is not an f4d throws ClassCastException.
     */
    override fun j(value: t9d) {
        this.current = value as f4d
    }

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = entrySetView as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    override fun clear() {
        val firstStateRecord = r3d.f(current) as f4d
        val currentMap = firstStateRecord.c
        val empty = a2a.f
        // The identity check skips the write when the map already is the empty instance, so
        // clearing an empty map leaves d unchanged.
        if (empty !== currentMap) {
            val record = current
            var snapshot: m3d
            synchronized(r3d.c) {
                snapshot = r3d.h()
                val result = r3d.w(record, this, snapshot) as f4d
                // Unlike put, clear does not compare d first; it stores the empty map and bumps d
                // even if another write came in between.
                synchronized(boa.m) {
                    result.c = empty
                    result.d++
                }
            }
            r3d.l(snapshot, this)
        }
    }

    override val size: Int get() = readable.c.size

    override fun isEmpty(): Boolean = readable.c.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override val keys: MutableSet<Any?>
        get() = keySetView as MutableSet<Any?>

    @Suppress("UNCHECKED_CAST")
    override val values: MutableCollection<Any?>
        get() = valuesView as MutableCollection<Any?>

    override fun containsKey(key: Any?): Boolean {
        val map = readable
        return map.c.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        val map = readable
        return map.c.containsValue(value)
    }

    override fun get(key: Any?): Any? {
        val map = readable
        return map.c[key]
    }

    override fun put(key: Any?, value: Any?): Any? {
        var oldValue: Any?
        do {
            var oldMap: a2a
            var oldSize: Int
            // Example of a race: put reads d = 4, another write raises d to 5, compareAndSetRecord
            // sees 5 ≠ 4 and returns false, and the loop reads again and reapplies the put to the
            // newer map.
            synchronized(boa.m) {
                val firstStateRecord = r3d.f(current) as f4d
                oldMap = firstStateRecord.c
                oldSize = firstStateRecord.d
            }
            val mutableMap = oldMap.g()
            oldValue = mutableMap.put(key, value)
            val result = mutableMap.f()
            // When the rebuilt map equals the one read, for example when a key is put with the
            // value it already has, the call returns with no write and no change to d.
            if (result == oldMap) return oldValue
            val record = current
            var snapshot: m3d
            val updated = synchronized(r3d.c) {
                snapshot = r3d.h()
                compareAndSetRecord(r3d.w(record, this, snapshot) as f4d, oldSize, result)
            }
            // r3d.l is called after every attempt, including failed ones, and outside the r3d.c
            // lock.
            r3d.l(snapshot, this)
        } while (!updated)
        return oldValue
    }

    /**
     * Same loop as put; an empty from rebuilds an equal map and returns without writing.
     */
    override fun putAll(from: Map<out Any?, Any?>) {
        do {
            var oldMap: a2a
            var oldSize: Int
            synchronized(boa.m) {
                val firstStateRecord = r3d.f(current) as f4d
                oldMap = firstStateRecord.c
                oldSize = firstStateRecord.d
            }
            val mutableMap = oldMap.g()
            mutableMap.putAll(from)
            val result = mutableMap.f()
            if (result == oldMap) return
            val record = current
            var snapshot: m3d
            val updated = synchronized(r3d.c) {
                snapshot = r3d.h()
                compareAndSetRecord(r3d.w(record, this, snapshot) as f4d, oldSize, result)
            }
            r3d.l(snapshot, this)
        } while (!updated)
    }

    /**
     * Same retry loop and no-change shortcut as put, with the removed value returned.
     */
    override fun remove(key: Any?): Any? {
        var oldValue: Any?
        do {
            var oldMap: a2a
            var oldSize: Int
            synchronized(boa.m) {
                val firstStateRecord = r3d.f(current) as f4d
                oldMap = firstStateRecord.c
                oldSize = firstStateRecord.d
            }
            val mutableMap = oldMap.g()
            oldValue = mutableMap.remove(key)
            val result = mutableMap.f()
            if (result == oldMap) return oldValue
            val record = current
            var snapshot: m3d
            val updated = synchronized(r3d.c) {
                snapshot = r3d.h()
                compareAndSetRecord(r3d.w(record, this, snapshot) as f4d, oldSize, result)
            }
            r3d.l(snapshot, this)
        } while (!updated)
        return oldValue
    }

    /**
     * Reads the record through r3d.f(current), as the writers do, rather than through readable.
     */
    override fun toString(): String {
        val currentMap = (r3d.f(current) as f4d).c
        return "SnapshotStateMap(value=$currentMap)@${hashCode()}"
    }

    companion object {
        // Stores the new map only if the record was not modified since it was read
        @JvmStatic
        fun compareAndSetRecord(
            oldValue: f4d,
            expectedModified: Int,
            newValue: a2a,
        ): Boolean {
            synchronized(boa.m) {
                // Example: with expectedModified 4 and d 4, newValue is stored, d becomes 5 and
                // the result is true; if d is already 5, nothing changes and the result is false.
                return if (oldValue.d == expectedModified) {
                    oldValue.c = newValue
                    oldValue.d += 1
                    true
                } else {
                    false
                }
            }
        }
    }
}
