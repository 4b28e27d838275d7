/*
 * Continuation that records the resumed input and calls its owner's load again, passing null as
 * the first argument and itself as the continuation. The remaining fields give load a place to
 * keep values between calls.
 */
package unnamed;

public final class LoadContinuation2 extends BaseContinuation {
    public CachedItem cachedItem;
    public Object input;
    public int label;
    public final LoadOwner owner;
    public Object lastResult, previousResult;

    public LoadContinuation2(LoadOwner loadOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = loadOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Only the top bit of label is set; the lower bits, which hold the resume point, are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
