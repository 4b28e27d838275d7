/*
 * Continuation for a suspended FlowEmitter.emit call: on resume it saves the result, sets the sign
 * bit of label, and re-enters emit with itself and a null value.
 */
package unnamed;

public final class EmitContinuation20 extends Continuation2 {
    public final FlowEmitter emitter;
    public Object result;
    public int label;

    public EmitContinuation20(FlowEmitter flowEmitter, Continuation3 continuation3) {
        super(continuation3);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
