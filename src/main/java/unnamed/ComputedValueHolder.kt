/*
 * Wraps a ValueContext function; compute just invokes it, and equality and hash code depend only
 * on that function reference.
 */
package unnamed

class ComputedValueHolder(
    val compute: (ValueContext) -> Any
) : ValueHolder6 {

    override fun compute(context: ValueContext): Any {
        return compute.invoke(context)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComputedValueHolder) return false
        if (compute != other.compute) return false
        return true
    }

    override fun hashCode(): Int {
        return compute.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
