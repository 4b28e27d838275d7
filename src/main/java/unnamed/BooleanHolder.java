package unnamed;

import androidx.compose.runtime.MutableState;

public final class BooleanHolder implements ValueProvider {
    public final MutableState value;
    public final MutableState defaultValue;

    public BooleanHolder(boolean initial) {
        this.value = ViewModelScope.stateOf(initial);
        this.defaultValue = ViewModelScope.stateOf(Boolean.FALSE);
    }

    @Override
    public final Object resolve(ResolveContext context, Object obj) {
        return this;
    }
}
