/*
 * Adapts Math.max on ints to a two-argument function object for code that takes a Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to max(int, int)
public final class IntMaxFunction extends FunctionReferenceImpl implements Function2 {
    public static final IntMaxFunction MAX_FUNCTION = new IntMaxFunction(2, Math.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments arrive boxed and must be Numbers; each is narrowed with intValue, so invoke(3,
        // 7) returns 7 as an Integer.
        return Integer.valueOf(Math.max(((Number)first).intValue(), ((Number)second).intValue()));
    }

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
