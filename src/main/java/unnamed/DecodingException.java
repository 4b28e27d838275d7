/*
 * yp2 subclass with constructors taking a message, a cause, or both.
 */
package unnamed;

public final class DecodingException extends yp2 {
    public DecodingException(String message) {
        super(message);
    }

    public DecodingException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public DecodingException(Throwable throwable) {
        super(throwable);
    }
}
