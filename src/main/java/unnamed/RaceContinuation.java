/*
 * Suspension frame for FlowCancel.race that keeps an error and a result; invokeSuspend re-enters
 * race with null arguments and this frame.
 */
package unnamed;

public final class RaceContinuation extends Continuation2 {
    public Throwable error;
    public Object result;
    public int label;

    public RaceContinuation(Continuation3 continuation3) {
        super(continuation3);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return FlowCancel.race(null, null, null, this);
    }
}
