/*
 * Holds an outline's id, bounds, offset, rotation, segments and point list, compared and hashed
 * over all ten fields, and iterated through OutlineIterator.
 */
package unnamed

public class Outline2(
    val id: String,
    val minX: Float,
    val minY: Float,
    val maxX: Float,
    val maxY: Float,
    val offsetX: Float,
    val offsetY: Float,
    val rotation: Float,
    val segments: List<*>,
    val outline: ArrayList<*>
) : OutlineNode(), Iterable<Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Outline2)
            return false
        return id == other.id && minX == other.minX && minY == other.minY && maxX == other.maxX && maxY == other.maxY && offsetX == other.offsetX && offsetY == other.offsetY && rotation == other.rotation && segments == other.segments && outline == other.outline
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // Int overflow; with an id hash of 1 and minX 0f (hash 0), the result after minX is 31.
        var result = id.hashCode()
        result = 31 * result + minX.hashCode()
        result = 31 * result + minY.hashCode()
        result = 31 * result + maxX.hashCode()
        result = 31 * result + maxY.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + outline.hashCode()
        return result
    }

    /**
     * Each call returns a new OutlineIterator built on this outline.
     */
    override operator fun iterator(): Iterator<Any?> = OutlineIterator(this)
}
