/*
 * Resume state for collecting a SourceFlow. When resumed, it stores the result, marks the label
 * and calls collect again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation10 extends Continuation2 {
    public Object result;
    public int label;
    public final SourceFlow flow;

    public FlowCollectContinuation10(SourceFlow sourceFlow, Continuation3 continuation3) {
        super(continuation3);
        this.flow = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so the collect call can tell that it is resuming
        // this continuation rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
