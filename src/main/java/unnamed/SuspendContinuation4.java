/*
 * Continuation for SuspendingTask.run: on resumption it stores the result, sets the sign bit of
 * label, and re-enters run with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends j63
{
    public int label;
    public Object result;
    public final SuspendingTask owner;
    
    public SuspendContinuation4(final SuspendingTask owner, final j63 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
