/*
 * Holds a fixed threshold and a replaceable range, and compares instances by value.
 */
package unnamed

internal class FloatPairHolder(
    val threshold: Float,
    var range: MapEntry2,
) {

    override fun equals(other: Any?): Boolean = when {
        other === this -> true

        // Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ.
        other is FloatPairHolder -> other.threshold.equals(threshold) && other.range == range

        else -> false
    }

    // The middle slot always hashes as zero.
    override fun hashCode(): Int = (threshold.hashCode() * 31 + 0) * 31 + range.hashCode()
}
