/*
 * Holds the suspended state of WrappedFlow.collect. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls collect again with a null collector and this
 * continuation.
 */
package unnamed;

public final class CollectContinuationC extends ContinuationImpl {
    public int label;
    public Object result;
    public final WrappedFlow this$0;

    public CollectContinuationC(WrappedFlow wrappedFlow, Continuation2 continuation) {
        super(continuation);
        this.this$0 = wrappedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
