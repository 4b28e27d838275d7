/*
 * Resumes NestedScrollCoordinator.dispatchPreFling: invokeSuspend stores the incoming result, sets
 * the top bit of label and calls dispatchPreFling again with 0L and this object.
 */
package unnamed;

public final class DelayedContinuation extends Continuation2 {

    public final NestedScrollCoordinator coordinator;

    public int label;

    public Object result;

    public DelayedContinuation(NestedScrollCoordinator coordinator, Continuation2 continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.dispatchPreFling(0L, this);
    }
}
