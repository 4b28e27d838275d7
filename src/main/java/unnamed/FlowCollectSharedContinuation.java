/*
 * Holds the state for a suspended SharedFlowSource.collect call: on resume it stores the result,
 * sets the label's sign bit and calls collect again with itself.
 */
package unnamed;

public final class FlowCollectSharedContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final SharedFlowSource flow;
    public FlowCollectSharedContinuation(SharedFlowSource flow, Continuation3 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
