/*
 * Continuation frame for EventEmitter.emit: invokeSuspend saves the result, sets label's top bit
 * so the coroutine state machine treats the call as a resumption, and re-enters emit with this
 * frame.
 */
package unnamed;

public final class FlowEmitContinuation8 extends Continuation2 {
    public int label;
    public Object result;
    public final EventEmitter collector;

    public FlowEmitContinuation8(EventEmitter collector, Continuation3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.collector.emit(null, this);
    }
}
