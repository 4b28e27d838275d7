/*
 * Static factories that build a ModeLazy from an initializer and a thread-safety mode. The
 * one-argument forms all pass SYNCHRONIZED. The two-argument forms take the mode either as
 * kotlin's LazyThreadSafetyMode or as LazyMode, which is unwrapped to its kotlin mode.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Builds lazy values (kotlin's lazy): synchronized unless a mode is given. */
public final class Lazies {
    /**
     * Only static methods; no instances are made.
     */
    private Lazies() {
    }

    public static ModeLazy create(Function0<?> initializer) {
        return new ModeLazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public static ModeLazy lazy(Function0<?> initializer) {
        return new ModeLazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public static ModeLazy of(Function0<?> initializer) {
        return new ModeLazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    /**
     * Reads mode.mode, so a null LazyMode throws NullPointerException here before any ModeLazy is
     * built.
     */
    public static ModeLazy create(LazyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode.mode, initializer);
    }

    public static ModeLazy create(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode, initializer);
    }

    public static ModeLazy of(LazyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode.mode, initializer);
    }

    public static ModeLazy of(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode, initializer);
    }

    public static ModeLazy lazyOf(LazyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode.mode, initializer);
    }

    public static ModeLazy lazyOf(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new ModeLazy(mode, initializer);
    }
}
