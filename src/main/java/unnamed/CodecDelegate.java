/*
 * Holds one ValueSource; the constructor's getClass call rejects null before the field is set.
 */
package unnamed;

public final class CodecDelegate implements ValueProvider3 {
    public final ValueSource delegate;

    public CodecDelegate(ValueSource source) {
        source.getClass();
        this.delegate = source;
    }
}
