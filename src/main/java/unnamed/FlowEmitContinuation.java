/*
 * Holds the suspended state of a collector's emit call. When it is resumed, it stores the result
 * and calls emit again, passing itself as the continuation.
 */
package unnamed;

public final class FlowEmitContinuation extends BaseContinuation {
    public Object result;

    public int label;
    public final ValueCollector collector;

    public FlowEmitContinuation(ValueCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks label as a resumption, and the lower bits still hold the state
        // number. This lets emit tell a re-entry with this object apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
