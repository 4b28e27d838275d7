package unnamed

import java.io.Serializable

/**
 * Represents a failure comprised of a [Throwable] instance.
 *
 * @property throwable The [Throwable] instance.
 */
class Failure(
    val throwable: Throwable
) : Serializable {

    /**
     * Equal only when the throwables are equal; Throwable compares by identity unless a subclass
     * overrides equals.
     */
    override fun equals(other: Any?) = other is Failure && throwable == other.throwable

    override fun hashCode() = throwable.hashCode()

    override fun toString(): String {
        return "Failure($throwable)"
    }
}
