/*
 * Adapts an androidx MutableScatterSet to the standard MutableSet interface by forwarding calls,
 * so writes through the view change the wrapped set. Bulk add and remove report a change by
 * comparing sizes before and after their loops.
 */
package unnamed

import androidx.collection.MutableScatterSet

class ScatterSetView<E : Any>(
    private val set: MutableScatterSet<E>
) : MutableSet<E> {
    override val size: Int get() = set.size

    override fun isEmpty(): Boolean = set.size == 0

    override fun iterator(): MutableIterator<E> = ValueIterator<E>(this)

    override fun containsAll(elements: Collection<E>): Boolean {
        elements.forEach {
            if (!set.contains(it)) return false
        }
        return true
    }

    override fun contains(element: E): Boolean = set.contains(element)

    override fun clear() {
        set.clear()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val initialSize = set.size
        elements.forEach {
            set.plusAssign(it)
        }

        // Change is judged by size, so adding only elements already present returns false.
        return initialSize != set.size
    }

    override fun add(element: E): Boolean = set.add(element)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality holds only against another ScatterSetView over an equal set. A plain Set with
        // the same elements compares unequal.
        if (other is ScatterSetView<*>) return set == other.set

        return false
    }

    override fun hashCode(): Int = set.hashCode()

    override fun toString(): String = set.toString()

    override fun remove(element: E): Boolean = set.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        val initialSize = set.size
        elements.forEach {
            set.minusAssign(it)
        }

        return initialSize != set.size
    }

    override fun retainAll(elements: Collection<E>): Boolean = set.retainAll(elements)
}
