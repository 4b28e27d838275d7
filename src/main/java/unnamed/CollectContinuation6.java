/*
 * Keeps the state of a suspended EventFlow.collect call: the resume value and a label. On resume,
 * invokeSuspend stores the value, sets the label's top bit and re-enters collect with this object
 * as its continuation.
 */
package unnamed;

public final class CollectContinuation6 extends ContinuationBase {
    public Object result;
    public int label;
    public final EventFlow owner;

    public CollectContinuation6(EventFlow owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
