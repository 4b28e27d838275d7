/*
 * Helpers over a sorted entry list and a flat IntArray in which each node takes five ints.
 * binarySearchByKey finds a key, and findInsertionIndex turns its negative miss result into an
 * insertion point.
 */
package unnamed

import java.util.ConcurrentModificationException

internal fun Composer?.requireComposer(): Composer {
    return this as? Composer ?: run {
        composeRuntimeError("Inconsistent composition")
    }
}

internal fun ArrayList<SortedEntry>.findInsertionIndex(target: Int, capacity: Int): Int {
    val index = binarySearchByKey(target, capacity)
    return if (index >= 0) {
        index
    } else {
        (-(index + 1))
    }
}

internal fun ArrayList<SortedEntry>.binarySearchByKey(target: Int, capacity: Int): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = get(mid).key

        val normalizedKey = if (midVal >= 0) {
            midVal
        } else {
            // Negative keys are shifted by capacity before comparing, so with capacity 10 a key of
            // -2 compares as 8.
            midVal + capacity
        }

        val cmp = normalizedKey.compareTo(target)
        if (cmp < 0) {
            low = mid + 1
        } else if (cmp > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }

    // On a miss this returns -(insertion point + 1), so findInsertionIndex maps -3 back to 2.
    return -(low + 1)
}

internal fun getNodeSize(i: Int, nodes: IntArray): Int {
    val flags = nodes[i * 5 + 1]
    val bitmap = flags shr 28
    return nodes[i * 5 + 4] + Integer.bitCount(bitmap)
}

@PublishedApi
internal fun throwConcurrentModification() {
    throw ConcurrentModificationException()
}

// Keeps the top six bits and replaces the rest with the given value
internal fun setNodeBits(node: Int, bit: Int, nodes: IntArray) {
    val index = node * 5 + 1
    nodes[index] = (nodes[index] and -0x0400_0000) or bit
}
