package unnamed;

public final class FlowEmitContinuation11 extends Continuation2 {
    public final IndexedFlow flow;
    public int label;
    public Object result;

    public FlowEmitContinuation11(IndexedFlow indexedFlow, Continuation3 continuation) {
        super(continuation);
        this.flow = indexedFlow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
