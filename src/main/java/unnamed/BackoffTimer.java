/*
 * Holds a retry deadline that grows with the attempt count: computeDeadline adds a doubled, capped
 * delay read from nxg.v and nxg.w to the current time, and isExpired compares the clock against
 * the stored deadline.
 */
package unnamed;

public final class BackoffTimer {
    public final dfh config;
    public int attempt;
    public long deadline;
    
    public final boolean isExpired() {
        this.config.d().getClass();
        return System.currentTimeMillis() >= this.deadline;
    }
    
    public final long computeDeadline() {
        final dfh config = this.config;
        r99.k(config);
        long delay = (Long) nxg.v.a(null);
        final long maxDelay = (Long) nxg.w.a(null);
        // Doubles the delay for every attempt after the first, up to the maximum
        for (int i = 1; i < this.attempt; ++i) {
            // With a base of 1000 and a cap of 5000, attempt 4 doubles to 2000, 4000, then 8000
            // and stops, and the return clips that to 5000.
            delay += delay;
            if (delay >= maxDelay) {
                break;
            }
        }
        config.d().getClass();
        return System.currentTimeMillis() + Math.min(delay, maxDelay);
    }
    
    public BackoffTimer(final dfh config) {
        this.config = config;
        this.attempt = 1;
        this.deadline = this.computeDeadline();
    }
}
