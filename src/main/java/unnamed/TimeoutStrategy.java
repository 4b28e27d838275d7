/*
 * Binds the status-group strategy to the timeout group only.
 */
package unnamed;

public final class TimeoutStrategy extends StatusGroupStrategy {
    public TimeoutStrategy() {
        super(HttpStatusGroup.TIMEOUT);
    }
}
