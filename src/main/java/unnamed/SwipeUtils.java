/*
 * Swipe helpers: two shared swipe spec lambdas, an angle test by orientation, velocity sanitizing
 * and a hook that runs a callback in a draw-behind pass.
 */
package unnamed;

public abstract class SwipeUtils {

    public static final ComposeLambda fastSwipeSpec = new ComposeLambda(3, null, (byte) 23);
    public static final ComposeLambda slowSwipeSpec = new ComposeLambda(3, null, (byte) 24);

    /**
     * Horizontal accepts angles up to 30 degrees; any other orientation needs more than 30 and at
     * most 90. An angle of 45 fails for horizontal and passes for vertical.
     */
    public static final boolean isSwipeThresholdReached(Orientation orientation, float angle) {
        if (orientation == Orientation.Horizontal) {
            return angle <= 30.0f;
        }
        return angle > 30.0f && angle <= 90.0f;
    }

    public static final long toOffsetValue(long velocity) {
        // NaN components become 0, so a velocity of (NaN, 5) packs as (0, 5).
        return VelocityFactory.create(
                Float.isNaN(VelocityValues.getX(velocity)) ? 0.0f : VelocityValues.getX(velocity),
                !Float.isNaN(VelocityValues.getY(velocity)) ? VelocityValues.getY(velocity) : 0.0f);
    }

    public static final void observeSwipes(SwipeFlow swipeFlow, ActionCallback actionCallback) {
        // The callback is wrapped in a DispatchFunction3 and attached as a draw-behind step on the
        // flow.
        CommonUtils2.addDrawBehind(swipeFlow, new DispatchFunction3(actionCallback, (byte) 10));
    }
}
