/*
 * Supplies padding in dp by asking the insets source for each edge in pixels at the given density,
 * then converting through that same density; equality compares both fields.
 */
package unnamed

/**
 * Padding values read from [insets] and converted with [density].
 */
class InsetsPaddingValues(
    val insets: IntrinsicSizeSource,
    val density: Timeline2
) : PaddingProvider {
    override fun calculateTopPadding(): Float =
        density.toDp(insets.getTop(density))

    override fun calculateLeftPadding(layoutDirection: Direction): Float =
        density.toDp(insets.getLeft(density, layoutDirection))

    override fun calculateRightPadding(layoutDirection: Direction): Float =
        density.toDp(insets.getRight(density, layoutDirection))

    override fun calculateBottomPadding(): Float =
        density.toDp(insets.getBottom(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InsetsPaddingValues) return false

        return insets == other.insets && density == other.density
    }

    /**
     * Combines both fields' hashes with the multiplier 31, matching equals so that equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String =
        "InsetsPaddingValues(insets=$insets, density=$density)"
}
