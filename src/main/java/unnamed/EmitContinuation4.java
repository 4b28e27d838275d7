/*
 * Continuation object that resumes a suspended emit on the transforming flow by handing itself
 * back to that emit call.
 */
package unnamed;

public final class EmitContinuation4 extends BaseContinuation {
    public Object result;
    public int label;
    public final TransformingFlow flow;

    public EmitContinuation4(TransformingFlow flowCollector, Continuation2 continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as already in use. Emit is then
        // re-entered with the stored result and label rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

}
