/*
 * Terminal result carrying an optional cause, where two instances are equal when their causes are
 * equal, including when both are null.
 */
package unnamed

class Closed(@JvmField val cause: Throwable?) : ResultBase() {
    override fun equals(other: Any?): Boolean {
        if (other is Closed && cause == other.cause) return true
        return false
    }

    override fun hashCode(): Int = cause?.hashCode() ?: 0

    override fun toString(): String = "Closed($cause)"
}
