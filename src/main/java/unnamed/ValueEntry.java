/*
 * IndexedEntry subtype that adds a fixed value: the integer goes to the superclass, and getValue
 * returns the stored object.
 */
package unnamed;

public final class ValueEntry
        extends IndexedEntry {
    public final Object value;

    public ValueEntry(Object object, int n) {
        super(n);
        this.value = object;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
