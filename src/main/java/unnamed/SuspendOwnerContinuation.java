/*
 * Continuation for a SuspendOwner. invokeSuspend stores the outcome in result and sets the sign
 * bit of label. It then re-enters owner.continueSuspend with null arguments and this continuation,
 * so the owner can read result and label.
 */
package unnamed;

public final class SuspendOwnerContinuation extends SuspendContinuation {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public SuspendOwnerContinuation(SuspendOwner owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueSuspend(null, null, this);
    }
}
