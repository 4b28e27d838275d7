/*
 * Adapts curve evaluation to a two-argument Kotlin function. The first argument is cast to a
 * CurveContext and the second is unboxed to a float, so a null or non-Float second argument
 * throws. Both go to LoadingScreen.evaluate together with the stored segments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatCurveFunction implements Function2 {
    public final byte kind;
    public final CurveSegment[] segments;

    public FloatCurveFunction(CurveSegment[] segments, byte kind) {
        this.kind = kind;
        this.segments = segments;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        float invoke;
        byte kind = this.kind;
        CurveSegment[] segments = this.segments;
        CurveContext context = (CurveContext) p1;
        float value = (Float) p2;
        // Kind 0 passes false as the flag to evaluate, and every other kind passes true.
        switch (kind) {
            case 0: {
                invoke = LoadingScreen.evaluate(context, false, segments, value);
                break;
            }
            default: {
                invoke = LoadingScreen.evaluate(context, true, segments, value);
                break;
            }
        }
        return invoke;
    }
}
