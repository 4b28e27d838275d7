/*
 * Checked exception that can carry a cause or be created with none.
 */
package unnamed;

public final class WrapperException extends Exception {
    public WrapperException(Throwable th) {
        super(th);
    }

    public WrapperException() {
    }
}
