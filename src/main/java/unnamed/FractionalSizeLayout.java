/*
 * Measures a single child with its width fixed to a fraction of a width read from state, and
 * passes the height constraints through unchanged. When the state is null or holds
 * Integer.MAX_VALUE, the incoming width bounds are used instead. The child is placed at its own
 * measured size.
 */
package unnamed;

public final class FractionalSizeLayout extends BaseFragment implements MeasureNode {

    public float fraction;
    public FloatProvider widthState;

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableItem measurable, long constraints) {

        int fixedWidth;
        StateValue widthValue = this.widthState;
        boolean unbounded;
        // Integer.MAX_VALUE in the state acts as a sentinel for no fixed width, the same as a
        // missing state.
        if(widthValue != null && ((Number)widthValue.getValue()).intValue() != Integer.MAX_VALUE) {
            unbounded = false;
        } else {
            unbounded = true;
        }

        if(unbounded) {
            fixedWidth = Integer.MAX_VALUE;
        } else {
            Number value = (Number)widthValue.getValue();

            float scaled = value.floatValue();

            // For example, a width of 300 with a fraction of 0.5 rounds to 150, so the child gets
            // minWidth = maxWidth = 150.
            fixedWidth = Math.round(scaled * this.fraction);
        }

        // a fixed width becomes both the minimum and the maximum width
        int minWidth;
        if(fixedWidth == Integer.MAX_VALUE) {
            minWidth = ConstraintValues.minWidth(constraints);
        } else {
            minWidth = fixedWidth;
        }

        int minHeight = ConstraintValues.minHeight(constraints);
        int maxWidth;
        if(fixedWidth == Integer.MAX_VALUE) {
            maxWidth = ConstraintValues.maxWidth(constraints);
        } else {
            maxWidth = fixedWidth;
        }

        int maxHeight = ConstraintValues.maxHeight(constraints);
        long childConstraints = ConstraintFactory.create(minWidth, maxWidth, minHeight, maxHeight);
        PlaceableItem placeable = measurable.measure(childConstraints);
        return MeasuringScope.layout(scope, placeable.width, placeable.height, new PlacementAction(placeable, (byte)10));
    }
}
