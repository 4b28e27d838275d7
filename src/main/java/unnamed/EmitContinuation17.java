/*
 * Continuation object for listTransform.emit: invokeSuspend records the result, sets the high bit
 * of label, and calls emit again with a null value and this continuation.
 */
package unnamed;

public final class EmitContinuation17 extends Continuation2 {
    public Object result;
    public int label;
    public final ListTransform listTransform;

    public EmitContinuation17(ListTransform bufferedFlow, Continuation3 continuation) {
        super(continuation);
        this.listTransform = bufferedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.listTransform.emit(null, this);
    }
}
