/*
 * Resumption frame for a suspended FlowWrapper collect: on resume it keeps the incoming value in
 * result, marks state, and re-enters collect with null and itself.
 */
package unnamed;

public final class FlowCollectContinuation4 extends Continuation2 {
    public final FlowWrapper flow;
    public Object result;
    public int state;

    public FlowCollectContinuation4(FlowWrapper flowWrapper, Continuation3 continuation3) {
        super(continuation3);
        this.flow = flowWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
