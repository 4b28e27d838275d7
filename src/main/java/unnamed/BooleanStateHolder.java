/*
 * Holds two Compose mutable states, a value seeded from the constructor and a flag starting false,
 * and resolves to itself.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class BooleanStateHolder implements StateResolver {

    public final MutableState valueState;

    public final MutableState flagState;

    public BooleanStateHolder(boolean initialValue) {
        this.valueState = StateFactory.create(initialValue);
        this.flagState = StateFactory.create(Boolean.FALSE);
    }

    @Override
    public final Object resolve(ResolveContext context, Object obj) {
        // Both arguments are ignored, so every resolve returns this same holder.
        return this;
    }
}
