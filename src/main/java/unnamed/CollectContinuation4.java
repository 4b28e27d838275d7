/*
 * Continuation that resumes a suspended collect on its source flow by calling collect again with
 * itself as the continuation.
 */
package unnamed;

public final class CollectContinuation4 extends BaseContinuation {
    public final CollectableFlow source;
    public Object result;
    public int state;

    public CollectContinuation4(CollectableFlow source, SuspendFrame completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state before re-entering collect, alongside the result stored just
        // above.
        this.state |= 0x80000000;
        return this.source.collect(null, this);
    }
}
