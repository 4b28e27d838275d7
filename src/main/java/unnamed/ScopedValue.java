/*
 * Passes an at7 key and a value together to f7's constructor.
 */
package unnamed;

public final class ScopedValue extends f7 {
    public ScopedValue(at7 key, Object value) {
        super(key, value);
    }
}
