/*
 * Keeps the state of a suspended ValueCollector.emit call. On resume it stores the result, sets
 * the high bit of label and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation12 extends Continuation2 {
    public Object result;
    public final ValueCollector flow;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

    public EmitContinuation12(ValueCollector valueCollector, Continuation3 continuation3) {
        super(continuation3);
        this.flow = valueCollector;
    }
}
