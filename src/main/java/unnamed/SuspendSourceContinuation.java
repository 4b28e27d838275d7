/*
 * Resumes SuspendSource.run after a suspension: invokeSuspend keeps the delivered result and
 * re-enters run with this same continuation.
 */
package unnamed;

public final class SuspendSourceContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public final SuspendSource owner;

    public SuspendSourceContinuation(SuspendSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit; the lower bits of state stay as they were.
        this.state |= 0x80000000;
        return this.owner.run(null, this);
    }
}
