/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * ppd.emit again with a null value and itself.
 */
package unnamed;

public final class FlowEmitContinuation2 extends BaseContinuation {
    public int label;
    public final ppd flow;
    public /* synthetic */ Object result;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
    
    public FlowEmitContinuation2(final ppd flow, final Continuation2 continuation2) {
        super(continuation2);
        this.flow = flow;
    }
}
