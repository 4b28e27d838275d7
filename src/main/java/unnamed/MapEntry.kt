/*
 * Presents one slot of a BackingMap's parallel key and value arrays as a mutable map entry. Reads
 * go straight to the arrays at the fixed index. setValue writes through to the map. Every accessor
 * fails fast once the map's modCount no longer matches the count captured when the entry was
 * created.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class MapEntry(
    val backingMap: BackingMap,
    val index: Int,
) : MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Captured once at construction, so every later change to modCount makes all accessors throw.
     */
    val expectedModCount = backingMap.modCount

    fun checkForComodification() {
        if (backingMap.modCount != expectedModCount) {
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
        }
    }

    override val key: Any?
        get() {
            checkForComodification()

            return backingMap.keysArray.get(index)
        }

    override val value: Any?
        get() {
            checkForComodification()

            val valuesArr = backingMap.valuesArray

            return valuesArr!!.get(index)
        }

    override fun setValue(newValue: Any?): Any? {
        checkForComodification()

        backingMap.makeWritable()

        var valuesArr = backingMap.valuesArray

        // A map with no values array gets one, sized to the keys array and filled with null, so
        // the entry's index is in range.
        if (valuesArr == null) {
            val keysArr = backingMap.keysArray

            val capacity = keysArr.size

            require(capacity >= 0) { "capacity must be non-negative." }

            valuesArr = Array(capacity,) { null }

            backingMap.valuesArray = valuesArr
        }

        val oldValue = valuesArr.get(index)

        valuesArr.set(index, newValue)

        return oldValue
    }

    /**
     * Follows the Map.Entry contract: any entry with an equal key and value is equal, and the hash
     * is the key hash xor the value hash, with null counted as zero.
     */
    override fun equals(other: Any?): Boolean  = when {
        other !is Map.Entry<*, *> -> false

        other.key == key && other.value == value -> true

        else -> false
    }

    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun toString(): String = "$key=$value"
}
