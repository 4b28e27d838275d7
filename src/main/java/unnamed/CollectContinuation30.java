/*
 * Continuation that resumes CollectedFlow.collect by storing the resumed result and passing itself
 * back in as the continuation.
 */
package unnamed;

public final class CollectContinuation30 extends Continuation2 {
    public Object result;
    public int label;
    public final CollectedFlow flow;

    public CollectContinuation30(CollectedFlow flow, Continuation3 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set, so its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
