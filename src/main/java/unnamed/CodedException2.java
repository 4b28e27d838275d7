/*
 * An ErrorCodeFailure subclass that passes its error code, cause and message straight to its
 * parent.
 */
package unnamed;

public final class CodedException2 extends ErrorCodeFailure {
    public CodedException2(int errorCode, Exception cause, String message) {
        super(errorCode, cause, message);
    }
}
