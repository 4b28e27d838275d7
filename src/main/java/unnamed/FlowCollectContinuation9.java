/*
 * Resume point for Flow2.collect. It stores the resumed value, sets the sign bit of label to mark
 * a resumption, and calls collect again with itself as continuation.
 */
package unnamed;

public final class FlowCollectContinuation9 extends Continuation2 {
    public int label;
    public Object result;
    public final Flow2 flow;

    public FlowCollectContinuation9(Flow2 flow, Continuation3 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
