/*
 * Suspension state for Flow2.collect. On resume it stores the result, sets the sign bit of
 * labelState, and re-enters collect with a null collector and itself as the continuation.
 */
package unnamed;

public final class CollectContinuation25 extends Continuation2 {
    public final Flow2 flow;
    public Object result;
    public int labelState;

    public CollectContinuation25(Flow2 flow2, Continuation3 continuation3) {
        super(continuation3);
        this.flow = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
