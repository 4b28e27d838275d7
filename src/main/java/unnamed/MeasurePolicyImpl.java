/*
 * Layout policies that size the node from the incoming constraints alone, with kind choosing both
 * the size rule and the placement block. No branch reads measurables.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyImpl implements LayoutMeasurePolicy {
    public static final MeasurePolicyImpl SIZE_FIXED = new MeasurePolicyImpl((byte) 0);
    public static final MeasurePolicyImpl SIZE_WRAP = new MeasurePolicyImpl((byte) 1);
    /**
     * SIZE_FILL is a placement block rather than a policy; kind 1 passes it when laying out.
     */
    public static final PlaceBlock SIZE_FILL = new PlaceBlock((byte) 4);
    public static final MeasurePolicyImpl SIZE_OFFSET = new MeasurePolicyImpl((byte) 2);
    public static final MeasurePolicyImpl SIZE_PADDING = new MeasurePolicyImpl((byte) 3);
    public static final MeasurePolicyImpl SIZE_SPACER = new MeasurePolicyImpl((byte) 4);
    public final byte kind;

    public MeasurePolicyImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final LayoutResult measure_3p2s80s(LayoutScope measure, List measurables, long constraints) {
        switch (this.kind) {
            case 0:
                return LayoutScope.layout(measure, ConstraintsUtil.minWidth(constraints), ConstraintsUtil.minHeight(constraints), new PlacementBlock((byte) 11));
            case 1:
                return LayoutScope.layout(measure, ConstraintsUtil.maxWidth(constraints), ConstraintsUtil.maxHeight(constraints), SIZE_FILL);
            case 2:
                return LayoutScope.layout(measure, ConstraintsUtil.minWidth(constraints), ConstraintsUtil.minHeight(constraints), new LayoutBlock((byte) 3));
            case 3:
                // Takes the maximum on each axis only when that axis is bounded, otherwise 0; for
                // example a max width of 300 with unbounded height gives 300 by 0.
                return LayoutScope.layout(measure, ConstraintsUtil.hasBoundedWidth(constraints) ? ConstraintsUtil.maxWidth(constraints) : 0, ConstraintsUtil.hasBoundedHeight(constraints) ? ConstraintsUtil.maxHeight(constraints) : 0, new SizingBlock((byte) 22));
            // Kind 4, and any other value, takes the minimum size.
            default:
                return LayoutScope.layout(measure, ConstraintsUtil.minWidth(constraints), ConstraintsUtil.minHeight(constraints), new MeasureBlock((byte) 3));
        }
    }
}
