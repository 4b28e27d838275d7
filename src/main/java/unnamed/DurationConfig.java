/*
 * Immutable pair of a millisecond duration and an enabled flag; the one-argument constructor
 * leaves the flag false.
 */
package unnamed;

public final class DurationConfig extends BaseConfig {
    public final long durationMillis;
    public final boolean enabled;

    public DurationConfig(long j) {
        this(j, false);
    }

    public DurationConfig(long j, boolean z) {
        this.durationMillis = j;
        this.enabled = z;
    }
}
