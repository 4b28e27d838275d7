/*
 * Creates a WeightNode with this element's weight and fill, later copies the same two values onto
 * an existing node, and compares elements by both fields.
 */
package unnamed

class WeightElement(
    val weight: Float,
    val fill: Boolean
) : dp8<WeightNode>() {
    override fun a() = WeightNode().also {
        it.weight = weight
        it.fill = fill
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? WeightElement ?: return false
        return weight == otherModifier.weight &&
            fill == otherModifier.fill
    }

    /**
     * Records the name "weight", weight as the value, and weight and fill as named entries.
     */
    override fun vj6.h() {
        c("weight")
        d(weight)
        b().b(weight, "weight")
        b().b(fill, "fill")
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = 31 * weight.hashCode() + fill.hashCode()
    override fun i(node: WeightNode) {
        node.weight = weight
        node.fill = fill
    }
}
