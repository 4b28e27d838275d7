/*
 * Implements a binary min-heap of long keys addressed by stable integer handles. add appends a
 * key, sifts it toward the root, and returns a handle whose position stays tracked through every
 * swap. Free handles form a list threaded through positions. The key, handle and position arrays
 * each double when full, so store, handles and positions must hold arrays before the first add.
 * The same fields also serve attribute reading, where store holds the parser instead of keys.
 */
package unnamed

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser

class IndexedHeap {
    // Element count of the heap; also collects configuration flags when reading attributes.
    @JvmField
    var count: Int = 0

    // Handle stored at each heap position.
    lateinit var handles: IntArray

    // Head of the list of free handles.
    @JvmField
    var freeHandle: Int = 0

    // Heap keys (LongArray), or the XmlPullParser when reading attributes.
    @JvmField
    var store: Any? = null

    // Heap position of each handle (IntArray); free entries link to the next free handle.
    @JvmField
    var positions: Any? = null

    fun add(l: Long): Int {
        val heapSize = count
        val newSize = heapSize + 1
        val keys = store as LongArray

        // The handles array grows together with the keys, so both keep the same capacity.
        if (newSize > keys.size) {
            val newCapacity = keys.size * 2
            val newKeys = LongArray(newCapacity)
            val newIndexes = IntArray(newCapacity)
            keys.copyInto(newKeys, 0, 0, keys.size)
            handles.copyInto(newIndexes)
            store = newKeys
            handles = newIndexes
        }

        val pos = count
        count = pos + 1
        var slots = positions as IntArray
        val ptrSize = slots.size

        if (freeHandle >= ptrSize) {
            val newCapacity = ptrSize * 2
            val newPositions = IntArray(newCapacity)
            // New slots link to their successor, and the old entries are then copied over the
            // front. Growing from 4 to 8 leaves handles 4 to 7 chained to 5 to 8.
            for (j in 0 until newCapacity) newPositions[j] = j + 1
            (positions as IntArray).copyInto(newPositions)
            positions = newPositions
            slots = newPositions
        }

        val newIndex = freeHandle
        freeHandle = slots[newIndex]
        val currentKeys = store as LongArray
        currentKeys[pos] = l
        handles[pos] = newIndex
        slots[newIndex] = pos

        var i = pos
        while (i > 0) {
            // Parent of position i: for i = 4, (5 shr 1) - 1 = 1.
            val parentIdx = ((i + 1) shr 1) - 1
            // Stops on equal keys, so equal keys keep their insertion order along this path.
            if (currentKeys[parentIdx] <= l) break
            swap(parentIdx, i)
            i = parentIdx
        }

        return newIndex
    }

    fun getNamedFloat(typedArray: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        val value =
            if (XmlAttributes.hasAttribute(store as XmlPullParser, attrName)) {
                typedArray.getFloat(index, defaultValue)
            } else {
                defaultValue
            }
        updateConfig(typedArray.changingConfigurations)
        return value
    }

    fun swap(i: Int, j: Int) {
        val keys = store as LongArray
        val indexes = handles
        val positions = this.positions as IntArray
        val tmpKey = keys[i]
        keys[i] = keys[j]
        keys[j] = tmpKey

        val indexI = indexes[i]
        val indexJ = indexes[j]
        indexes[i] = indexJ
        indexes[j] = indexI

        // Keeps each handle pointing at the slot that now holds its key.
        positions[indexJ] = i
        positions[indexI] = j
    }

    fun updateConfig(config: Int) {
        count = config or count
    }
}
