/*
 * Tracks when a retry backoff window ends: the constructor stamps an expiry from the current
 * attempt count, and isExpired compares wall-clock time against it.
 */
package unnamed;

public final class ExpiringTimer
{
    public final ServiceHost source;
    public int attempts;
    public long expiresAt;

    public ExpiringTimer(ServiceHost source)
    {
        this.source = source;
        // Starting at 1 makes the first expiry use the undoubled initial delay.
        this.attempts = 1;
        this.expiresAt = this.computeExpiry();
    }

    public final boolean isExpired()
    {
        this.source.clock().getClass();
        return System.currentTimeMillis() >= this.expiresAt;
    }

    // The base delay doubles for every attempt after the first, capped at the maximum delay.
    public final long computeExpiry()
    {
        ServiceHost source = this.source;
        FlowOps.checkInitialized(source);
        long delay = (Long) ConfigValues.BACKOFF_INITIAL_MS.get(null);
        long maxDelay = (Long) ConfigValues.BACKOFF_MAX_MS.get(null);

        // Example with initial 1000 ms, maximum 5000 ms and attempts 4: delay goes 2000, 4000,
        // 8000, then min caps the result at 5000.
        for(int i = 1;i < this.attempts; ++i)
        {
            delay += delay;
            if(delay >= maxDelay)
                break;
        }
        source.clock().getClass();
        long ct = System.currentTimeMillis();
        return ct + Math.min(delay, maxDelay);
    }
}
