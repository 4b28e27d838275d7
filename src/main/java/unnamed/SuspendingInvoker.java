/*
 * Continuation for a SuspendingSource call. On resume it stores the result, then calls execute
 * again with itself, so the state machine goes on from its label.
 */
package unnamed;

public final class SuspendingInvoker extends ContinuationImpl {
    public final SuspendingSource stateMachine;
    public int label;
    public Object result;

    public SuspendingInvoker(SuspendingSource source, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.execute(this);
    }
}
