/*
 * Continuation for a suspended Collector.collect call: when resumed, it stores the result, sets
 * the sign bit of label, and calls collect again with a null first argument and itself.
 */
package unnamed;

public final class CollectContinuation29 extends Continuation2 {
    public final Collector collector;
    public Object result;
    public int label;

    public CollectContinuation29(Collector collector, Continuation3 continuation3) {
        super(continuation3);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering collect.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
