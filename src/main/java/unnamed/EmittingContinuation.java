package unnamed;

public final class EmittingContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowEmitter collector;

    public EmittingContinuation(FlowEmitter collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label so emit resumes this frame instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        // This frame is passed as emit's continuation, so a suspended emit later resumes through
        // invokeSuspend.
        return this.collector.emit(null, this);
    }
}
