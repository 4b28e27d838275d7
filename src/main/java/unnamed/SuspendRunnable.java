/*
 * Resume point for LatestFlow.execute. It keeps the resumed value, sets the sign bit of label to
 * mark a resumption, and calls execute again with itself as continuation.
 */
package unnamed;

public final class SuspendRunnable extends Continuation2 {
    public BookDatabase mutex;
    public Object result;
    public int label;
    public final LatestFlow flow;

    public SuspendRunnable(LatestFlow flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.execute(null, this);
    }
}
