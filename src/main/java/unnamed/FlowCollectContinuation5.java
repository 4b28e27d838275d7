/*
 * Holds the resume state for a suspended collect on a DispatchingFlow: invokeSuspend stores the
 * resumed result, sets the label's sign bit and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation5 extends Continuation2
{
    public Object result;
    public int label;
    public final DispatchingFlow flow;

    public FlowCollectContinuation5( DispatchingFlow flow, Continuation3 continuation )
    {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.flow.collect( null, this );
    }
}
