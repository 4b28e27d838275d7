package unnamed;

import java.io.Serializable;

/**
 * LazyHolder whose value is given at construction, so isInitialized is always true and getValue
 * returns that value; toString prints "null" for a null value.
 */
public final class InitializedLazy implements LazyHolder, Serializable {
    public final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
