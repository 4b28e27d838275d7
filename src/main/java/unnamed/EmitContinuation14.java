/*
 * Continuation for a suspended emit on flow: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and re-enters emit, passing itself.
 */
package unnamed;

public final class EmitContinuation14 extends Continuation2 {
    public final EmitterFlow flow;
    public int label;
    public Object result;

    public EmitContinuation14(EmitterFlow emitterFlow, Continuation3 continuation3) {
        super(continuation3);
        this.flow = emitterFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
