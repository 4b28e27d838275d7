/*
 * Schedules a delayed resolve of resolveTarget for an address group through scheduler, taking the
 * delay from a lazily created uf2 backoff policy. At most one task is pending at a time: while the
 * previous task still reports S(), a new call returns without rescheduling.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger logger =
            Logger.getLogger(DnsBackoffScheduler.class.getName());

    public final b68 resolveTarget;
    public final wa3 scheduler;

    public kw4       scheduledTask;

    public uf2 backoffPolicy;

    public DnsBackoffScheduler(
            final DefaultValues defaults,
            final b68 resolveTarget,
            final wa3 scheduler) {

        this.resolveTarget = resolveTarget;
        this.scheduler = scheduler;
    }

    /**
     * Schedules a DNS resolution after the next backoff delay.
     */
    public final void scheduleResolution(final a20 addressGroup) {
        scheduler.f();

        // The policy is created on first use and then kept, so each later call takes its next
        // delay from the same instance.
        if (backoffPolicy == null) {
            backoffPolicy = new uf2((byte) 1);
        }

        if (scheduledTask != null
                && scheduledTask.S()) {
            return;
        }

        long delayNanos = backoffPolicy.y();
        // The delay is in nanoseconds, which matches both the TimeUnit passed here and the log
        // line.
        scheduledTask = scheduler.c(resolveTarget, addressGroup, delayNanos, TimeUnit.NANOSECONDS);

        logger.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", delayNanos);
    }
}
