/*
 * Resume point for EmitterFlow.emit. It stores the resumed value, sets the sign bit of label to
 * mark a resumption, and calls emit again with itself as continuation.
 */
package unnamed;

public final class FlowEmitContinuation10 extends Continuation2 {
    public int label;
    public Object result;
    public final EmitterFlow flow;

    public FlowEmitContinuation10(EmitterFlow flow, Continuation3 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
