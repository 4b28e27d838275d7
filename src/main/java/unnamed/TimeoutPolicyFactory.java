/*
 * Builds a retry policy wrapper around a call chain, using a one-second initial delay, the largest
 * duration as the cap, the system clock, and fixed backoff and retry predicates. An instance holds
 * only one lazily created value.
 */
package unnamed;

public final class TimeoutPolicyFactory {

    public final LazyValue lazyValue;

    public TimeoutPolicyFactory() {
        // The value is built on first access under synchronization, not in the constructor.
        this.lazyValue = LazyFactory.synchronizedLazy(new FactoryLambda((byte) 24));
    }

    public static PolicyWrapper createTimeoutInterceptor(CallContext chain) {
        // One second, which is checked below against zero and maxDelay before the policy is built.
        long initialDelay = ColorScheme2.toDuration(1, DurationUnit.SECONDS);
        DelayStrategy delayStrategy = new DelayStrategy(4, null);
        long maxDelay = DurationValue.maxValue;
        ClockSource clock = Clocks.SYSTEM;
        RetryPredicate firstPredicate = new RetryPredicate(2, null, (byte) 3);
        BackoffStrategy backoff = new BackoffStrategy(4, null);
        RetryPredicate secondPredicate = new RetryPredicate(2, null, (byte) 4);
        // the initial delay must lie within [0, maxDelay]
        if (new DurationValue(initialDelay).compareTo(new DurationValue(0L)) >= 0
                && new DurationValue(initialDelay).compareTo(new DurationValue(maxDelay)) <= 0) {
            RetryPolicy policy = new RetryPolicy(chain, secondPredicate, initialDelay, maxDelay, clock, backoff, delayStrategy, firstPredicate, null);
            return new PolicyWrapper(policy, (byte) 4);
        }
        Preconditions.fail("Failed requirement.");
        return null;
    }
}
