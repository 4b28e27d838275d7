/*
 * Holds two Compose snapshot states, value starting at the given flag and defaultValue at false,
 * and resolves to itself.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanHolder implements ValueProvider {
    public final MutableState value;
    public final MutableState defaultValue;

    public BooleanHolder(boolean initial) {
        this.value = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.defaultValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object resolve(ResolveContext context, Object obj) {
        // Both arguments are ignored.
        return this;
    }
}
