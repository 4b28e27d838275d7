/*
 * Continuation object for DispatchingFlow.collect: resuming it records the result, sets the sign
 * bit of label and re-enters collect with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation14 extends Continuation2 {

    public int label;
    public Object result;
    public final DispatchingFlow flow;

    public CollectContinuation14(DispatchingFlow dispatchingFlow, Continuation3 continuation3) {
        super(continuation3);
        this.flow = dispatchingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
