/*
 * Failed state holding an optional cause; equal causes give equal states, and a null cause hashes
 * to zero.
 */
package unnamed

class ClosedState(@JvmField val cause: Throwable?) : FailedState() {
    override fun equals(other: Any?): Boolean = other is ClosedState && cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"
}
