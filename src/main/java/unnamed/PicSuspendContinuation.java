/*
 * Continuation frame for SuspendFunctions.collectState with scope, stateHolder and flowState
 * fields. invokeSuspend saves the result, sets label's top bit and calls collectState again with
 * null arguments and this frame.
 */
package unnamed;

public final class PicSuspendContinuation extends Continuation2 {
    public int label;
    public Object result;
    public SuspendScope scope;
    public StateStore stateHolder;
    public FlowStateHolder flowState;

    public PicSuspendContinuation(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return SuspendFunctions.collectState(null, null, null, this);
    }
}
