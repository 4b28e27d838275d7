/*
 * Continuation for a suspend call on owner. Resuming saves the result, sets the sign bit of label
 * so the call is seen as resumed, and reenters owner.resume with itself.
 */
package unnamed;

public final class StateContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public StateContinuation(SuspendOwner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
