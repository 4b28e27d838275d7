/*
 * Joins two contexts into one node whose left side is visited before element in both all and
 * foldIn, so nested nodes read as one ordered sequence. Equality and the hash code compare both
 * sides.
 */
package unnamed

class CombinedElement(val left: CoroutineContext2, val element: CoroutineContext2) : CoroutineContext2 {

    override fun all(predicate: (ContextElement) -> Boolean): Boolean {
        return left.all(predicate) && element.all(predicate)
    }

    override fun equals(other: Any?): Boolean {
        if (other is CombinedElement) {
            if (left == other.left && element == other.element) {
                return true
            }
        }
        return false
    }

    override fun <R> foldIn(initial: R, operation: (R, ContextElement) -> R): R {
        return element.foldIn(left.foldIn(initial, operation), operation)
    }

    override fun hashCode(): Int {
        return element.hashCode() * 31 + left.hashCode()
    }

    override fun toString(): String {
        return foldIn(StringBuilder("[")) { builder, part ->
            if (builder.length > 1) {
                builder.append(", ")
            }
            builder.append(part)
        }.append("]").toString()
    }
}
