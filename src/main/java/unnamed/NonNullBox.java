/*
 * Holder that returns one stored value through both getValue and get.
 */
package unnamed;

public final class NonNullBox implements ValueHolder, LazyValue {
    public final Object value;

    public NonNullBox(Object instance) {
        this.value = instance;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object get() {
        return this.value;
    }

    /**
     * Rejects null through CoroutineErrors.reportError; if that call returns normally, the caller
     * gets null instead of a box.
     */
    public static NonNullBox wrapNonNull(Object instance) {
        if (instance != null) {
            return new NonNullBox(instance);
        } else {
            CoroutineErrors.reportError("instance cannot be null");
            return null;
        }
    }

}
