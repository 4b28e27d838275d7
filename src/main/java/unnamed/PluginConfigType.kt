/*
 * Describes a fixed, invariant type parameter named PluginConfigT. Two instances are equal when
 * their serializer references are equal, and bounds can be assigned after construction.
 */
package unnamed

internal class PluginConfigType(
    private val serializer: KClassRef
): TypeParameter {
    val typeName = "PluginConfigT"

    val variance = Variance.INVARIANT

    @Volatile
    var bounds: List<Any?>? = null

    private val upperBounds by lazy(LazyThreadSafetyMode.PUBLICATION) {
        bounds.orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PluginConfigType) return false
        return typeName == other.typeName && serializer == other.serializer
    }

    /**
     * The hash is built from the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = serializer.hashCode()
        result = 31 * result + typeName.hashCode()
        return result
    }

    /**
     * Because variance is always INVARIANT, this prints just "PluginConfigT" with no prefix.
     */
    override fun toString(): String {
        return buildString {
            when (variance) {
                Variance.IN -> append("in ")
                Variance.OUT -> append("out ")
                Variance.INVARIANT -> {}
            }
            append(typeName)
        }
    }
}
