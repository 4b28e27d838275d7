/*
 * Resume point for TransformingCollector.emit. It keeps the resumed value, sets the sign bit of
 * label to mark a resumption, and calls emit again with itself and a null value.
 */
package unnamed;

public final class ResultEmitContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final TransformingCollector collector;

    public ResultEmitContinuation(TransformingCollector collector, Continuation3 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
