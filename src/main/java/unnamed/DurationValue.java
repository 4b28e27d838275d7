/*
 * Holds one long duration; the two-argument constructor ignores marker and sets only value.
 */
package unnamed;

public final class DurationValue extends DurationBase {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    public DurationValue(long value, int marker) {
        this(value);
    }
}
