/*
 * Holds the suspended state of a flow's collect call. When it is resumed, it stores the result and
 * calls collect again, passing itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object result;

    public int label;
    public final CollectibleFlow flow;

    public FlowCollectContinuation(CollectibleFlow flow, SuspendContinuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks label as a resumption, and the lower bits still hold the state
        // number. This lets collect tell a re-entry with this object apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }

}
