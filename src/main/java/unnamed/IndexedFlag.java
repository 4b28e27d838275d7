package unnamed;

/** A mutable holder that lambdas share: an int value and an element set on first use. */
public final class IndexedFlag {
    public int value;
    public Object element;

    public IndexedFlag(int value) {
        this.value = value;
    }
}
