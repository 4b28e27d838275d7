/*
 * Continuation for a suspended syncSuspending on source: invokeSuspend stores the resumed result,
 * sets the sign bit of label, and re-enters that call, passing itself.
 */
package unnamed;

public final class MethodContinuation extends Continuation2 {
    public final SyncSource source;
    public int label;
    public Object result;

    public MethodContinuation(SyncSource syncSource, Continuation2 continuation2) {
        super(continuation2);
        this.source = syncSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return source.syncSuspending(null, this);
    }
}
