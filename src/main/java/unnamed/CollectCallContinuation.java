/*
 * Suspension frame for CallCollector.collect. It keeps the collector, a step counter and the
 * resumed value across suspensions, and invokeSuspend re-enters collect with this frame so collect
 * can pick up where it stopped.
 */
package unnamed;

public final class CollectCallContinuation extends Continuation2 {
    public CallCollector collector;
    public int step;
    public Object result;
    public int label;
    public final CallCollector owner;

    public CollectCallContinuation(CallCollector callCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = callCollector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
