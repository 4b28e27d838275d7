/*
 * Resumption frame for a suspended DispatchingFlow collect: on resume it stores the incoming value
 * in result, marks state, and calls collect again with null and itself.
 */
package unnamed;

public final class FlowCollectContinuation22 extends Continuation2 {
    public final DispatchingFlow flow;
    public Object result;
    public int state;

    public FlowCollectContinuation22(DispatchingFlow dispatchingFlow, Continuation3 continuation3) {
        super(continuation3);
        this.flow = dispatchingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
