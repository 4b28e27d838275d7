/*
 * Applies the controller's current float to a PropertyTarget. Mode 0 sets it as the value. Any
 * other mode turns it into a scale ratio of two computed terms and also installs the default
 * interpolator. Both paths return Unit, and both read the controller afresh on each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSetterFunction implements Function1 {
    public final byte mode;
    public final AnimationController valueSource;

    public FloatSetterFunction(AnimationController controller, byte mode) {
        this.mode = mode;
        this.valueSource = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        AnimationController animationController = this.valueSource;
        PropertyTarget propertyTarget = (PropertyTarget) obj;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException for a null target before the controller
                // is read.
                propertyTarget.getClass();
                propertyTarget.setValue(((Number) animationController.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                float floatValue = ((Number) animationController.getValue()).floatValue();
                float numerator = InterpolationUtils.computeNumerator(propertyTarget, floatValue);
                float denominator = InterpolationUtils.computeDenominator(propertyTarget, floatValue);
                // A zero denominator falls back to scale 1 instead of dividing. For example,
                // numerator 3 and denominator 2 give a scale of 1.5.
                propertyTarget.setScale(denominator == 0.0f ? 1.0f : numerator / denominator);
                propertyTarget.setInterpolator(InterpolationUtils.defaultInterpolator);
                return Unit.INSTANCE;
        }
    }
}
