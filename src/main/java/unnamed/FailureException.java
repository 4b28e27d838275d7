/*
 * Unchecked exception whose two constructors pass an optional message to RuntimeException.
 */
package unnamed;

public final class FailureException extends RuntimeException {
    public FailureException() {
        super();
    }

    public FailureException(String msg) {
        super(msg);
    }
}
