package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Holds a mutable Function2 callback, which is null until assigned.
 */
public final class FunctionHolder extends Function implements FunctionBase {
    public Function2 callback;
}
