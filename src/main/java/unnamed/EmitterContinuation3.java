package unnamed;

public final class EmitterContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public final EmittingCollector collector;

    public EmitterContinuation3(EmittingCollector collector, Continuation3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the resumed call so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
