/*
 * Keeps the state of a suspended StepHandler.receive call. On resume it stores the result, sets
 * the high bit of label and re-enters receive with a null argument and itself.
 */
package unnamed;

public final class ReceiveContinuation2 extends Continuation2 {
    public Object result;
    public final StepHandler owner;
    public Object value;
    public int label;

    public ReceiveContinuation2(StepHandler owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.receive(null, this);
    }
}
