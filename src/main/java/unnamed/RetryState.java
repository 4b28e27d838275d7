/*
 * Mutable holder for a retry target, a timestamp and an enabled flag, with no behavior of its own.
 */
package unnamed;

public final class RetryState extends SpannableUtils {
	public RetryTarget target;
	public long timestamp;
	public boolean enabled;
}
