/*
 * Resume state for CollectingFlow.collect: on resumption it records the value, sets the top bit of
 * label and calls collect again with null and itself.
 */
package unnamed;

public final class CollectContinuation10 extends Continuation2 {
    public Object result;
    public int label;
    public final CollectingFlow owner;

    public CollectContinuation10(CollectingFlow owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
