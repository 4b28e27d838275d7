/*
 * Supplies the current SessionState on each call to current.
 */
package unnamed;

public interface SessionProvider {
    SessionState current();
}
