/*
 * A zero-argument Kotlin function holding a target and a float, whose invoke depends on kind. Kind
 * 0 passes the float, boxed, to a one-argument callback and returns Unit. Any other kind reads two
 * FloatProviders from a ProgressHolder and combines them with the float.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatCallback implements Function0 {
    public final byte kind;
    public final Object target;
    public final float value;

    public FloatCallback( Object target, float value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        float value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Function1 onChange = (Function1) target;
                Float valueObj = Float.valueOf(value);
                onChange.invoke(valueObj);
                return Unit.INSTANCE;
            }
            default: {
                ProgressHolder holder = (ProgressHolder) target;
                float firstData = ((FloatProvider) holder.providers.first).get();
                float secondData = ((FloatProvider) holder.providers.second).get();
                // The result is first plus second divided by value: first 10, second 6 and value 2
                // give 13. A value of 0 yields infinity or NaN under float rules rather than an
                // exception.
                float secondOffset = secondData / value;
                return firstData + secondOffset;
            }
        }
    }
}
