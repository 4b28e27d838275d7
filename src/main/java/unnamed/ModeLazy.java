package unnamed;

import java.io.Serializable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The lazy value that the factories hand out: kotlin's lazy in the given mode, under each of the
 * names the code reads lazies by.
 */
public final class ModeLazy implements LazyValue, LazyHolder, LazyFlag, LazyView, Serializable {
    private final kotlin.Lazy<Object> lazy;

    @SuppressWarnings("unchecked")
    public ModeLazy(LazyThreadSafetyMode mode, Function0<?> initializer) {
        this.lazy = LazyKt.lazy(mode, (Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
