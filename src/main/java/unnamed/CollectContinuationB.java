/*
 * Holds the suspended state of ChainedFlow.collect. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls collect again with a null collector and this
 * continuation.
 */
package unnamed;

public final class CollectContinuationB extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChainedFlow this$0;

    public CollectContinuationB(ChainedFlow chainedFlow, Continuation2 continuation) {
        super(continuation);
        this.this$0 = chainedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
