/*
 * Continuation for FlowEmitter.emit. On resume it stores the result, sets the sign bit of label so
 * emit resumes from its saved state, and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter this$0;

    public EmitContinuation7(FlowEmitter continuation, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = continuation;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object emitted = this.this$0.emit(null, this);
        return emitted;
    }
}
