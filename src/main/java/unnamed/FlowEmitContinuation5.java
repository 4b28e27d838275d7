/*
 * Holds the resume state for a suspended emit on a SwitchedFlowEmitter: invokeSuspend stores the
 * resumed result, sets the label's sign bit and re-enters emit with itself as the continuation.
 */
package unnamed;

public final class FlowEmitContinuation5 extends Continuation2
{
    public Object result;
    public int label;
    public final SwitchedFlowEmitter emitter;

    public FlowEmitContinuation5( SwitchedFlowEmitter emitter, Continuation3 continuation)
    {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.emitter.emit( null, this );
    }
}
