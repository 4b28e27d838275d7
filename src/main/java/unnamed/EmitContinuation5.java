/*
 * Coroutine continuation for ForwardingCollector.emit: invokeSuspend stores the result, sets
 * label's sign bit to mark a resume, and calls emit again with this continuation.
 */
package unnamed;

public final class EmitContinuation5 extends j63
{
    public final ForwardingCollector owner;
    public Object result;
    public int label;
    public Object savedValue;
    
    public EmitContinuation5(final ForwardingCollector owner, final i63 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
