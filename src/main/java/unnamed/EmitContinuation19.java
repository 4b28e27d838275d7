/*
 * Suspension state for OperatorCollector.emit. On resume it stores the result, sets the sign bit
 * of labelState, and re-enters emit with a null value and itself as the continuation.
 */
package unnamed;

public final class EmitContinuation19 extends Continuation2 {
    public final OperatorCollector flow;
    public Object result;
    public int labelState;

    public EmitContinuation19(OperatorCollector operatorCollector, Continuation3 continuation3) {
        super(continuation3);
        this.flow = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
