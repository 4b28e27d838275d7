/*
 * Continuation that stores the value it is resumed with and calls flow.emit again, passing itself.
 */
package unnamed;

public final class FlowEmitContinuation7 extends Continuation2 {

    public int label;
    public final OperatorCollector flow;
    public Object result;

    public FlowEmitContinuation7(OperatorCollector flowEffectAdapter, Continuation3 continuation) {
        super(continuation);
        this.flow = flowEffectAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the low bits that hold the current state.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
