/*
 * A read-only List of PointEntry backed by two parallel buffers: items holds the entries and
 * orders holds one packed Long per index. removeRange and clear change both buffers, which keeps
 * their indices aligned. cursor marks the last consumed index, and min scans only the entries
 * after it. Lookups are linear scans using equals, and the iterators and sublists are views over
 * this list.
 */
package unnamed

class ReadOnlyPointList : List<PointEntry> {
    private val items = NodeBuffer(16)
    private val orders = PackedLongList(16)
    private var cursor = -1

    override val size: Int
        get() = items.size

    // Smallest packed value after the cursor; stops early at a negative, flagged one.
    val min: Long
        get() {
            val size = size
            // The starting value is a packed positive infinity with its flag false, so when no
            // entries follow the cursor, min returns this sentinel.
            var min = ArgumentValidator.pack(
                java.lang.Float.POSITIVE_INFINITY,
                false
            )
            // With cursor -1 and size 3, indices 0 to 2 are scanned; when cursor is already
            // size-1, the loop is skipped.
            if (cursor + 1 <= size - 1) {
                var i = cursor + 1
                do {
                    val next: Long = orders.get(i)
                    if (PackedDistance.compare(next, min) < 0) {
                        min = next
                    }

                    // The scan ends once the running minimum is both negative and flagged, or when
                    // it reaches the last index.
                    if (PackedDistance.value(min) < 0.0f && PackedDistance.flag(min) || i == size - 1) {
                        return min
                    }
                    ++i
                } while (true)
            }
            return min
        }

    override fun contains(element: PointEntry): Boolean {
        val index = this.indexOf(element)
        return index != -1
    }

    override fun containsAll(elements: Collection<PointEntry>): Boolean {
        for (element in elements) {
            if (!this.contains(element)) {
                return false
            }
        }
        return true
    }

    override fun get(index: Int): PointEntry {
        return this.items.get(index) as PointEntry
    }

    override fun indexOf(element: PointEntry): Int {
        // An empty list gives the range 0..-1, so the loop body never runs and the result is -1.
        for (i in 0..items.size - 1) {
            if (items.get(i) == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return this.items.isEmpty()
    }

    override fun iterator(): Iterator<PointEntry> = NodeIterator(this)

    override fun lastIndexOf(element: PointEntry): Int {
        for (i in items.size - 1 downTo 0) {
            if (items.get(i) == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<PointEntry> = NodeIterator(this)

    override fun listIterator(index: Int): ListIterator<PointEntry> = NodeIterator(this, index)

    /**
     * An empty or reversed range is ignored. Otherwise both buffers drop the same indices, but
     * cursor is left unchanged.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (fromIndex >= toIndex) {
            return
        } else {
            this.items.removeRange(fromIndex, toIndex)
            this.orders.removeRange(fromIndex, toIndex)
        }
    }

    fun clear() {
        this.cursor = -1
        this.items.clear()
        // orders is emptied by setting its size to 0 rather than by calling clear.
        this.orders.size = 0
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<PointEntry> = SubNodeList(this, fromIndex, toIndex)
}
