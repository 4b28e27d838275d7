/*
 * Continuation that, on resume, stores the result, sets the top bit of label, and calls
 * ReadOnlyStateFlow.collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation20 extends Continuation2 {
    public Object result;
    public final ReadOnlyStateFlow flow;
    public int label;

    public CollectContinuation20(ReadOnlyStateFlow readOnlyStateFlow, Continuation3 continuation) {
        super(continuation);
        this.flow = readOnlyStateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
