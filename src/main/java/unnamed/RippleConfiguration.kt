/*
 * Pairs a ripple color with an optional RippleAlpha and compares them by value; two null alphas
 * count as equal, and a null alpha hashes as 0.
 */
package unnamed

internal class RippleConfiguration(val color: Color, val rippleAlpha: RippleAlpha?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RippleConfiguration) {
            return false
        }

        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
}
