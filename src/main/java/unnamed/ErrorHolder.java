/*
 * Exposes a Throwable through getError.
 */
package unnamed;

public interface ErrorHolder {
    Throwable getError();
}
