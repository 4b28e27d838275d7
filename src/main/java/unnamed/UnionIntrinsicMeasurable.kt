/*
 * Merges two intrinsic size sources so that each width or height query asks both and keeps the
 * larger answer. Equality and hashing depend on order. Swapping first and second gives an unequal
 * instance, even though every result stays the same because max is symmetric.
 */
package unnamed

import kotlin.math.max

/** Combines two sources; each value is the larger of the two. */
internal class UnionIntrinsicMeasurable(
    private val first: IntrinsicSizeSource,
    private val second: IntrinsicSizeSource
) : IntrinsicSizeSource {
    /**
     * For example, widths of 40 and 65 give 65, so the union is never narrower than either source.
     */
    override fun minIntrinsicWidth(parkingWriteAdapter: Timeline2): Int {
        return max(
            first.minIntrinsicWidth(parkingWriteAdapter),
            second.minIntrinsicWidth(parkingWriteAdapter)
        )
    }

    /**
     * The same size argument and layout direction go unchanged to both sources.
     */
    override fun minIntrinsicHeight(
        synchronizer: Timeline2,
        direction: LayoutDirection
    ): Int {
        return max(
            first.minIntrinsicHeight(synchronizer, direction),
            second.minIntrinsicHeight(synchronizer, direction)
        )
    }

    override fun maxIntrinsicWidth(parkingWriteAdapter: Timeline2): Int {
        return max(
            first.maxIntrinsicWidth(parkingWriteAdapter),
            second.maxIntrinsicWidth(parkingWriteAdapter)
        )
    }

    override fun maxIntrinsicHeight(
        synchronizer: Timeline2,
        direction: LayoutDirection
    ): Int {
        return max(
            first.maxIntrinsicHeight(synchronizer, direction),
            second.maxIntrinsicHeight(synchronizer, direction)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionIntrinsicMeasurable) return false

        return other.first == this.first && other.second == this.second
    }

    override fun hashCode(): Int {
        // This hash depends on order, like equals, so swapping the two sources usually changes it.
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String = "($first ∪ $second)"
}
