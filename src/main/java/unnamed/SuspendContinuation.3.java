/*
 * Continuation for a suspend call on owner. Resuming stores the result, sets the sign bit of state
 * and reenters owner.resume with itself.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {

    public final SuspendOwner owner;

    public Object result;
    public int state;

    public SuspendContinuation(SuspendOwner owner, BaseContinuation o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        SuspendOwner owner = this.owner;
        return owner.resume(null, null, this);
    }
}
