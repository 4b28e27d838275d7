/*
 * Continuation for CollectableFlow.collect. Resuming records the result, flags the sign bit of
 * label and calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation22 extends Continuation2 {
    public final CollectableFlow flow;
    public int label;
    public Object result;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }

    public CollectContinuation22(CollectableFlow collectableFlow, Continuation3 continuation3) {
        super(continuation3);
        this.flow = collectableFlow;
    }
}
