/*
 * Value holder pairing an animation vector with an easing, with equality, hashing and string form
 * written out by hand.
 */
package unnamed

class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(val vectorValue: V, val easing: Easing) {

    /**
     * Equality compares only the vector and the easing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is VectorizedKeyframeSpecElementInfo<*>) {
            if (vectorValue == other.vectorValue && easing == other.easing) {
                return true
            }
        }
        return false
    }

    // The arc mode is always ArcMode(0), so it enters hash and string as a constant
    override fun hashCode(): Int {
        // For example, vector hash 1 and easing hash 2 give (2 + 31) * 31 = 1023, and adding 0
        // leaves 1023.
        val result = vectorValue.hashCode() * 31
        val withEasing = (easing.hashCode() + result) * 31
        return 0.hashCode() + withEasing
    }

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=ArcMode(value=0))"
}
