/*
 * An IllegalStateException subtype that carries only a caller-supplied message.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String str) {
        super(str);
    }
}
