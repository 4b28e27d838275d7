/*
 * Resumable state for DispatchingFlow.collect. On resumption it stores the result, sets the sign
 * bit of resultState and calls collect again, passing itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation7 extends Continuation2 {
    public Object result;
    public final DispatchingFlow flow;
    public int resultState;

    public FlowCollectContinuation7(DispatchingFlow dispatchingFlow, Continuation3 continuation) {
        super(continuation);
        this.flow = dispatchingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState = Integer.MIN_VALUE | this.resultState;
        return this.flow.collect(null, this);
    }
}
