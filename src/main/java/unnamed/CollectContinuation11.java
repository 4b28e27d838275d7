/*
 * Resumes Flow2.collect after suspension. It stores the incoming result, sets the sign bit of
 * suspendFlags and calls collect again with null and itself, so collect continues from the state
 * this object carries.
 */
package unnamed;

public final class CollectContinuation11 extends Continuation2 {
    public Object result;
    public int suspendFlags;
    public final Flow2 collector;

    public CollectContinuation11 (Flow2 flow, Continuation continuation) {
        super(continuation);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
