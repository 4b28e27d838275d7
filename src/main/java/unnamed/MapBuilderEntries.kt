/*
 * Exposes the backing map's slots as a mutable entry set. Lookups resolve a key through findKey to
 * an index into valuesArray, and removals check mutability before deleting by that index. Adding
 * entries always throws, while size, emptiness, clear and iteration are read from the backing map.
 */
package unnamed

/**
 * Set view of the entries of a [BackingMap], delegating to its operations.
 */
class MapBuilderEntries(private val backing: BackingMap) : EntrySetView(0) {

    override val size: Int get() = backing.count

    /**
     * An entry matches only when its key is present and the stored value equals its value by ==,
     * so a present key with a different value gives false.
     */
    override fun containsEntry(entry: Map.Entry<*, *>): Boolean {
        val index = backing.findKey(entry.key)
        if (index < 0) {
            return false
        }
        return backing.valuesArray!![index] == entry.value
    }

    override fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(entry.key)
        // Removal needs both key and value to match; a matching key with a different value leaves
        // the map unchanged and returns false.
        if (index >= 0 && backing.valuesArray!![index] == entry.value) {
            backing.removeEntryAt(index)
            return true
        }
        return false
    }

    override fun add(element: MutableMap.MutableEntry<Any, Any>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<Any, Any>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = backing.clear()
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<Any, Any>>) = backing.containsAllEntries(elements)

    override fun isEmpty() = backing.isEmpty()
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any, Any>> = MapEntryIterator(backing, 0)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<Any, Any>>): Boolean {
        // Mutability is checked before delegating, so the check runs even when the argument
        // collection is empty.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<Any, Any>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

}
