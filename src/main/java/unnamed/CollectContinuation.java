/*
 * Continuation for flow.collect. invokeSuspend stores the result, sets label's sign bit and calls
 * collect(null, this) again.
 */
package unnamed;

public final class CollectContinuation extends o63 {
    public final fv0 flow;
    public int label;
    public Object result;

    public CollectContinuation(fv0 flow, n63 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
