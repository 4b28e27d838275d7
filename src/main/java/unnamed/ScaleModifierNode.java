/*
 * Measures the wrapped content with the incoming constraints, then passes the measured result and
 * this node in a PlacementAction to the scope's g0 call.
 */
package unnamed;

public final class ScaleModifierNode extends ks8 implements fd7 {
    public float scale;
    public Object content;

    @Override
    public final ya8 e(za8 scope, ta8 measurable, long constraints) {
        pga placeable = measurable.u(constraints);
        return za8.g0(scope, placeable.a, placeable.b, new PlacementAction(placeable, this, (byte) 3));
    }
}
