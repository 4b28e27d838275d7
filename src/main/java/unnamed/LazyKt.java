/*
 * Gives Java code kotlin's lazy entry points as static methods, each returning a new ModeLazy.
 * Without a mode, SYNCHRONIZED is used.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin's lazy(...) for Java callers; a mode given as LazyMode or as kotlin's own. */
public final class LazyKt {
    private LazyKt() {
    }

    public static ModeLazy lazy(Function0<?> initializer) {
        return new ModeLazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public static ModeLazy lazy(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode, initializer);
    }

    /**
     * For example, LazyMode.PUBLICATION reaches ModeLazy as LazyThreadSafetyMode.PUBLICATION
     * through its mode field.
     */
    public static ModeLazy lazy(LazyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode.mode, initializer);
    }

    /**
     * Gives the same result as the lazy overload with the same mode argument.
     */
    public static ModeLazy lazyWithMode(LazyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode.mode, initializer);
    }

    public static ModeLazy lazyWithMode(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode, initializer);
    }
}
