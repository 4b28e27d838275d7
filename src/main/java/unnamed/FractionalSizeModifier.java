/*
 * Measures its single child with constraints fixed to a fraction of the incoming maximum on the
 * axes that `direction` allows, then reports the child's own size. Each axis is handled on its
 * own: a bounded, selected axis becomes an exact size, and any other axis passes through
 * unchanged.
 */
package unnamed;

/** Sizes its child to a fraction of the incoming maximum constraints along the chosen axes. */
public final class FractionalSizeModifier extends NodeBase implements LayoutNodeModifier {

    /**
     * Vertical skips width, Horizontal skips height, and any other value scales both axes.
     */
    public FillAxis direction;

    public float fraction;

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableItem measurable, long constraints) {
        int minWidth;
        int maxWidth;
        if (ConstraintsMath.hasBoundedWidth(constraints) && this.direction != FillAxis.Vertical) {
            // Example: with max 200 and fraction 0.5 the width is 100; the result is clamped into
            // [min, max], so fraction 1.2 gives 200, and fraction 0.1 with min 50 gives 50.
            int width = Math.round(ConstraintsMath.getMaxWidth(constraints) * this.fraction);
            int lowerWidth = ConstraintsMath.getMinWidth(constraints);
            // minWidth briefly holds the upper bound before it becomes the clamped width.
            minWidth = ConstraintsMath.getMaxWidth(constraints);
            if (width < lowerWidth) {
                width = lowerWidth;
            }
            if (width <= minWidth) {
                minWidth = width;
            }
            // Equal min and max force the child to exactly this width.
            maxWidth = minWidth;
        } else {
            // Unbounded width or a vertical-only fill keeps the incoming width range.
            minWidth = ConstraintsMath.getMinWidth(constraints);
            maxWidth = ConstraintsMath.getMaxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        if (ConstraintsMath.hasBoundedHeight(constraints) && this.direction != FillAxis.Horizontal) {
            int height = Math.round(ConstraintsMath.getMaxHeight(constraints) * this.fraction);
            int lowerHeight = ConstraintsMath.getMinHeight(constraints);
            minHeight = ConstraintsMath.getMaxHeight(constraints);
            if (height < lowerHeight) {
                height = lowerHeight;
            }
            if (height <= minHeight) {
                minHeight = height;
            }
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintsMath.getMinHeight(constraints);
            maxHeight = ConstraintsMath.getMaxHeight(constraints);
        }
        MeasuredChild child = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        // The layout takes the child's measured size, which on scaled axes equals the exact
        // constraint.
        return MeasureContext.layout(scope, child.width, child.height, new PlacementBlock(child, (byte) 3));
    }
}
