/*
 * Function reference to Math.min(int, int) with arity 2, shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntMinFunction extends FunctionReferenceImpl implements Function2 {
    public static final IntMinFunction INSTANCE = new IntMinFunction(2, Math.class, "min", "min(II)I", 1);

    public IntMinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Both arguments are converted with intValue, so a Long or Double is narrowed first, for
        // example 3.9 becomes 3.
        return Math.min(((Number) value).intValue(), ((Number) value2).intValue());
    }
}
