/*
 * Running it passes the target and Unit to the dispatcher's D. The constructor hands its number to
 * the superclass, and toString appends the dispatcher to the superclass's text.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedResumeTask extends yh4 {
    public final ai4 target;
    public final w62 dispatcher;

    public DelayedResumeTask(final ai4 target, final long n, final w62 dispatcher) {
        super(n);
        this.target = target;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        final ai4 target = this.target;
        final Unit a = Unit.INSTANCE;
        this.dispatcher.D(target, a);
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(this.dispatcher).toString();
    }
}
