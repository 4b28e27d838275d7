/*
 * Describes a Compose scroll modifier: create builds a ScrollNode that holds the element's state
 * and orientation, and update copies them onto an existing node. equals and hashCode, which treat
 * reverse scrolling as always false, let Compose skip update when nothing changed.
 */
package unnamed

internal class ScrollElement(
    val state: ScrollState,
    val isVertical: Boolean
) : ModifierNodeElement<ScrollNode>() {

    override fun create(): ScrollNode {
        return ScrollNode().apply {
            this.state = this@ScrollElement.state
            this.isVertical = this@ScrollElement.isVertical
        }
    }

    override fun update(node: ScrollNode) {
        node.state = state
        node.isVertical = isVertical
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "scroll"
        properties["state"] = state
        // A constant is reported here because the element stores no such flag.
        properties["reverseScrolling"] = false
        properties["isVertical"] = isVertical
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ScrollElement) return false
        return state == other.state && isVertical == other.isVertical
    }

    override fun hashCode(): Int {
        var result = state.hashCode() * 31
        // reverseScrolling is always false
        result = (result + false.hashCode()) * 31
        return isVertical.hashCode() + result
    }
}
