/*
 * A continuation that stores the resumed result, sets the top bit of label, and then re-enters the
 * owner's continueWith, passing itself.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {
    public CacheLock job;
    public final Anchor owner;
    public Object result;
    public int label;

    public DelegatingContinuation(Anchor anchor, Continuation2 continuation) {
        super(continuation);
        this.owner = anchor;
    }

    public Object argument;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, this);
    }
}
