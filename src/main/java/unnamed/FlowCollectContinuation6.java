/*
 * Continuation that stores the value it is resumed with and calls flow.collect again, passing
 * itself.
 */
package unnamed;

public final class FlowCollectContinuation6 extends Continuation2 {

    public final CollectingFlow flow;
    public int label;
    public Object result;

    public FlowCollectContinuation6(CollectingFlow safeCollector, Continuation3 continuation) {
        super(continuation);
        this.flow = safeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the low bits that hold the current state.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
