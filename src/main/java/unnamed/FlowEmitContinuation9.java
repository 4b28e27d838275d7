/*
 * Suspension frame for OperatorCollector.emit: it keeps the resumed value, and invokeSuspend calls
 * emit with a null value and this frame, so emit continues from the state held in label.
 */
package unnamed;

public final class FlowEmitContinuation9 extends Continuation2 {
    public Object result;
    public int label;
    public final OperatorCollector collector;

    public FlowEmitContinuation9(OperatorCollector operatorCollector, Continuation3 continuation3) {
        super(continuation3);
        this.collector = operatorCollector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
