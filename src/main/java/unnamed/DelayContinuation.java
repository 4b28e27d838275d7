/*
 * Coroutine continuation for PaymentPreferences.setLastShownEpochDay: on resume it stores the
 * result, sets label's sign bit and re-enters that method with itself.
 */
package unnamed;

public final class DelayContinuation extends j63
{
    public final PaymentPreferences owner;
    public Object result;
    public int label;
    
    public DelayContinuation(final PaymentPreferences owner, final j63 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setLastShownEpochDay(0L, this);
    }
}
