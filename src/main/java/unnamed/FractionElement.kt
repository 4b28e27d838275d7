/*
 * Modifier element that carries an axis and a fraction into a FractionalSizeModifier: create
 * builds a node with both set, and update writes the same two fields onto an existing node.
 * inspectorName only labels the element in the inspector, which lists fraction as its one
 * property.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class FractionElement(
    val orientation: FillAxis,
    val fraction: Float,
    val inspectorName: String
) : ModifierNodeElement() {

    override fun create(): Modifier.Node {
        val sizeNode = FractionalSizeModifier()

        sizeNode.direction = orientation
        sizeNode.fraction = fraction

        return sizeNode
    }

    /**
     * Equality ignores inspectorName; orientation is a FillAxis constant, so comparing it by identity
     * compares its value.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is FractionElement) {
                val element = other
                val otherOrientation = element.orientation

                if (orientation === otherOrientation && fraction == element.fraction) {
                    return true
                }
            }

            return false
        }

        return true
    }

    override fun inspectProperties(info: InspectorInfo) {
        info.name = inspectorName
        info.properties.set("fraction", fraction)
    }

    /**
     * Combines the same two fields that equals compares, using the usual 31 multiplier.
     */
    override fun hashCode(): Int =
        (orientation.hashCode() * 31) + fraction.hashCode()

    override fun update(node: Modifier.Node) {
        val sizeNode = node as FractionalSizeModifier

        sizeNode.direction = orientation
        sizeNode.fraction = fraction
    }

}
