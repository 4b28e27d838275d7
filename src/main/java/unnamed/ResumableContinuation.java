/*
 * Re-enters owner on resume: it records the resume value in result, sets the sign bit of label,
 * and calls owner.suspend again with itself as the continuation.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public ResumableContinuation(SuspendOwner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspend(null, null, this);
    }
}
