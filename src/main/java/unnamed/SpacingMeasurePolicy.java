/*
 * Measures a single child wider than the incoming width, then reports a layout only as wide as the
 * constraints and places the child shifted by startSpacing.
 */
package unnamed;

public final class SpacingMeasurePolicy implements ComposeFunction3 {
    public final float startSpacing;
    public final float endSpacing;

    public SpacingMeasurePolicy(float startSpacing, float endSpacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureContext scope = (MeasureContext) obj;
        MeasureTarget measurable = (MeasureTarget) obj2;
        long constraints = ((SizeConstraints) obj3).value;
        float startSpacing = this.startSpacing;
        // The extra width is roundToPx applied to startSpacing + endSpacing + 32. For example,
        // with a width of 300, spacings of 8 and 8, and a factor of 2, the extra is 96, so the
        // child is measured at exactly 396.
        int extraWidth = scope.roundToPx(this.endSpacing + startSpacing + 32.0F);
        int width = SizeConstraints.width(constraints) + extraWidth;
        PlacedItem placeable = measurable.measure(SizeConstraints.copy(constraints, width, width, 0, 0, 12));
        // The layout keeps the constraint width and the child's measured height, and PlaceAction
        // mode 0 applies the start spacing.
        return MeasureContext.layout(scope, SizeConstraints.width(constraints), placeable.height, new PlaceAction(placeable, startSpacing, (byte) 0));
    }
}
