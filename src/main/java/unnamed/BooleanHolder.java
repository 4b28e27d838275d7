package unnamed;

public final class BooleanHolder implements ValueProvider {
    public final MutableValue value;
    public final MutableValue defaultValue;

    public BooleanHolder(boolean initial) {
        this.value = ViewModelScope.stateOf(initial);
        this.defaultValue = ViewModelScope.stateOf(Boolean.FALSE);
    }

    @Override
    public final Object resolve(ResolveContext context, Object obj) {
        return this;
    }
}
