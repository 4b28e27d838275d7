/*
 * Continuation state for SourceFlow.handle; besides label and result it holds an EmitTarget and a
 * boolean that handle saves across suspensions.
 */
package unnamed;

public final class SuspendStateMachine3 extends Continuation2 {
    public EmitTarget target;
    public boolean flag;
    public final SourceFlow originalFlow;
    public int label;
    public Object result;

    public SuspendStateMachine3(SourceFlow sourceFlow, Continuation2 continuation) {
        super(continuation);
        this.originalFlow = sourceFlow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so handle restores its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.originalFlow.handle(null, this);
    }
}
