/*
 * Continuation that keeps the resumed value and calls its owner's emit again with null and itself
 * as continuation.
 */
package unnamed;

public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Emitter owner;

    public EmitContinuation(Emitter emitter, Continuation2 continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label without changing the lower bits, which record where emit
        // resumes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
