/*
 * Layout modifier node that measures its single child with constraints adjusted for a scroll axis.
 * It then clamps the child's size back into the incoming constraints and places the child with a
 * PlaceChildAction. Setters let the same node be updated in place.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SizedLayoutNode extends LayoutModifierBase implements LayoutNodeModifier {
    public ScrollAxis orientation;
    public boolean fillMaxSize;
    public Function2 measureBlock;

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        // The minimum is kept only on the cross axis: Vertical keeps the incoming min width,
        // Horizontal keeps the min height, and the other minimum drops to 0.
        int minWidth = this.orientation == ScrollAxis.Vertical ? ConstraintsUtil.minWidth(constraints) : 0;
        int minHeight = this.orientation == ScrollAxis.Horizontal ? ConstraintsUtil.minHeight(constraints) : 0;
        // A max becomes Integer.MAX_VALUE only when fillMaxSize is true and the orientation does
        // not pin that axis. For example, Horizontal with fillMaxSize and incoming width 0..500,
        // height 100..300 gives the child width 0..MAX and height 100..300.
        PlacedChild placeable = measurable.measure(ConstraintsFactory.create(minWidth, (this.orientation == ScrollAxis.Vertical || !this.fillMaxSize) ? ConstraintsUtil.maxWidth(constraints) : Integer.MAX_VALUE, minHeight, (this.orientation == ScrollAxis.Horizontal || !this.fillMaxSize) ? ConstraintsUtil.maxHeight(constraints) : Integer.MAX_VALUE));
        // Clamping keeps the reported size within the incoming constraints, so in that example a
        // child measured 800 wide reports width 500.
        int width = MathUtils.clamp(placeable.width, ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints));
        int height = MathUtils.clamp(placeable.height, ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints));
        return MeasuringScope.layout(scope, width, height, new PlaceChildAction(this, width, placeable, height, scope));
    }

    public final void setMeasureBlock(Function2 function2) {
        this.measureBlock = function2;
    }

    public final void setOrientation(ScrollAxis scrollAxis) {
        this.orientation = scrollAxis;
    }

    public final void setFillMaxSize(boolean z) {
        this.fillMaxSize = z;
    }

    public SizedLayoutNode(ScrollAxis scrollAxis, boolean z, Function2 function2) {
        this.orientation = scrollAxis;
        this.fillMaxSize = z;
        this.measureBlock = function2;
    }
}
