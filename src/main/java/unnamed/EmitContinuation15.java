/*
 * Continuation object for CollectorDispatcher.emit. On resumption it keeps the incoming result,
 * sets the top bit of stateBits, and calls emit again with null as the first argument and itself
 * as the continuation.
 */
package unnamed;

public final class EmitContinuation15 extends Continuation2 {
    public Object result;
    public int stateBits;
    public final CollectorDispatcher collector;

    public EmitContinuation15(CollectorDispatcher collectorDispatcher, Continuation3 completion) {
        super(completion);
        this.collector = collectorDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
