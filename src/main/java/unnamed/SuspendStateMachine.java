/*
 * Continuation for a suspended CollectOps.collect call whose fields keep that call's state across
 * suspension; on resume it stores the result, sets the sign bit of label as the resume marker and
 * calls collect again with itself.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class SuspendStateMachine extends BaseContinuation
{
    public StateHolder stateOwner;
    public Flow flow;
    public boolean started;
    public Object result;
    public int label;
    
    public SuspendStateMachine(final Continuation2 continuation2) {
        super(continuation2);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CollectOps.collect(null, false, null, this);
    }
}
