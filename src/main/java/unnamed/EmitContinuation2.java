/*
 * Continuation for EmittingCollector.emit. On resume it stores the value in result, sets the top
 * bit of state, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation2 extends BaseContinuation {
    public Object result;
    public int state;
    public final EmittingCollector collector;

    public EmitContinuation2(EmittingCollector emittingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
