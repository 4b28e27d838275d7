/*
 * Continuation object for collector.emit: invokeSuspend stores the resumed result, sets the high
 * bit of label, and calls emit again with a null value and this continuation.
 */
package unnamed;

public final class CollectContinuation23 extends Continuation2 {
    public Object result;
    public int label;
    public final UiStateCollector collector;
    public Emitter caller;

    public CollectContinuation23(UiStateCollector vivoIntentEmitter, Continuation3 continuation) {
        super(continuation);
        this.collector = vivoIntentEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
