/*
 * Resume state for ListEmptinessCollector.emit: resuming stores the passed value in result, turns
 * on the sign bit of label and calls emit with null and itself.
 */
package unnamed;

public final class FlowEmitContinuation6 extends Continuation2 {

    public Object result;
    public int label;
    public final ListEmptinessCollector owner;

    public FlowEmitContinuation6(ListEmptinessCollector owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
