/*
 * Continuation object for RefreshController.refresh. It carries the resumed result and a label
 * word between suspensions.
 */
package unnamed;

public final class RefreshContinuation extends Continuation2 {
    public boolean started;
    public ConfigValue pending;
    public Object result;
    public int labelBits;
    public final RefreshController owner;

    public RefreshContinuation(final RefreshController owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int labelBits = this.labelBits;
        // Sets the sign bit of labelBits, so 2 becomes 0x80000002, before re-entering refresh with
        // force false and this continuation.
        this.labelBits = (Integer.MIN_VALUE | labelBits);
        return this.owner.refresh(false, this);
    }
}
