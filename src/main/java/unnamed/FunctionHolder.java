package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a mutable Function2 callback, which is null until assigned.
 */
public final class FunctionHolder extends Function implements Lambda {
    public Function2 callback;
}
