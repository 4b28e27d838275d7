/*
 * Provides set operators that return new insertion-ordered LinkedHashSet copies and leave the
 * receiver unchanged, sizing the result up front with Maps.mapCapacity where possible.
 */
package unnamed

open class SetsUtils : SetsBase(0) {
    companion object {
        // Drops only the first element equal to [element]
        @JvmStatic
        fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
            val result = LinkedHashSet<T>(Maps.mapCapacity(size))
            var removed = false
            // A set holds each element once, so at most one match is removed: {1, 2, 3} minus 2
            // gives {1, 3}.
            return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
        }

        @JvmStatic
        fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
            val other = elements.convertToSetForSetOperation()
            if (other.isEmpty())
                // With nothing to remove, a plain copy is returned.
                return this.toSet()
            // A set argument gives fast membership checks; any other collection falls back to
            // copying the receiver and calling removeAll.
            if (other is Set)
                return this.filterNotTo(LinkedHashSet<T>()) { it in other }
            return LinkedHashSet<T>(this).apply { removeAll(other) }
        }

        @JvmStatic
        fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
            val result = LinkedHashSet<T>(Maps.mapCapacity(size + 1))
            result.addAll(this)
            result.add(element)
            return result
        }

        @JvmStatic
        fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
            // For a Collection argument the capacity is the combined size; for any other Iterable
            // it is twice the receiver's size.
            val result = LinkedHashSet<T>(Maps.mapCapacity((elements as? Collection<*>)?.size?.let { size + it } ?: (size * 2)))
            result.addAll(this)
            result.addAll(elements)
            return result
        }
    }
}
