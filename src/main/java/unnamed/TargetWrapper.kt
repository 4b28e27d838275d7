/*
 * Wraps a FocusTarget so that wrappers are equal, hash alike and print by the wrapped target
 * alone.
 */
package unnamed

internal class TargetWrapper(val target: FocusTarget) : AbstractWrapper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetWrapper) return false
        return target == other.target
    }

    override fun hashCode(): Int = target.hashCode()

    override fun toString(): String {
        return "TargetWrapper(target=$target)"
    }
}
