/*
 * Describes a shadow by elevation, shape, clip and two packed color values. Create and update both
 * install a DispatchFunction block built from this element on a GraphicsLayerNode. Update also
 * pushes that block to the wrapped coordinator once the node is attached. Equals and hashCode use
 * the same five fields, and inspectProperties and toString render elevation and colors through
 * their Dp and color wrappers.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: ModifierFactory,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) :
    ModifierNodeElement<FocusCapturer>() {

    /**
     * The block holds this element, so later reads see the current shadow values.
     */
    override fun create() = GraphicsLayerNode(DispatchFunction(this, 29))

    /**
     * Elevation and colors are compared through Dp and Color. Any change here must keep
     * hashCode consistent over the same five fields.
     */
    override fun equals(other: Any?) = this === other || (other is ShadowGraphicsLayerElement && Dp.equal(
        elevation,
        other.elevation
    ) && shape == other.shape && clip == other.clip && Color.equal(ambientColor, other.ambientColor) && Color.equal(
        spotColor,
        other.spotColor
    ))

    /**
     * Elevation and colors are wrapped in Dp and Color2 so the inspector gets typed values rather
     * than a raw Float and Long.
     */
    override fun inspectProperties(info: InspectorInfo) {
        info.name = "shadow"
        val properties = info.properties
        properties.add(Dp(elevation), "elevation")
        properties.add(shape, "shape")
        properties.add(clip, "clip")
        properties.add(Color2(ambientColor), "ambientColor")
        properties.add(Color2(spotColor), "spotColor")
    }

    /**
     * Folds elevation, shape, clip and ambientColor with a multiplier of 31, then adds spotColor's
     * hash last without a further multiply.
     */
    override fun hashCode(): Int {
        var result = elevation.hashCode() * 31
        result = DebugLog.hashBoolean((shape.hashCode() + result) * 31, 31, clip)
        result = DebugLog.hashLong(ambientColor, result, 31)
        return spotColor.hashCode() + result
    }

    /**
     * The cast assumes the node was made by create. Each update replaces the block with a new
     * DispatchFunction for this element.
     */
    override fun update(node: FocusCapturer) {
        val graphicsLayerNode = node as GraphicsLayerNode
        val dispatchFunction = DispatchFunction(this, 29)
        graphicsLayerNode.block = dispatchFunction
        // The coordinator is looked up only while the node is attached. A detached node just keeps
        // the new block.
        if (graphicsLayerNode.node.isAttached) {
            val coordinator = requireCoordinator(graphicsLayerNode, 2).wrapped
            if (coordinator != null) {
                // The wrapped coordinator may be null, and in that case only the node's block
                // changes.
                coordinator.updateLayerBlock(dispatchFunction, true)
            }
        }
    }

    /**
     * Elevation and both colors are formatted through Dp.describe and Color2.describe instead of
     * their raw numbers.
     */
    override fun toString(): String {
        val dp: String = Dp.describe(elevation)
        val color2: String = Color2.describe(ambientColor)
        val spot: String = Color2.describe(spotColor)
        return ArgumentValidator.appendAndBuild(StringBuilder("ShadowGraphicsLayerElement(elevation=").append(dp)
                .append(", shape=").append(shape).append(", clip=").append(clip).append(", ambientColor=")
                .append(color2).append(", spotColor="), spot, ")")
    }
}
