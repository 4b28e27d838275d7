/*
 * Continuation for ag5.a: resuming stores the result, sets the sign bit of labelBits and calls
 * ag5.a again with null and false arguments and itself.
 */
package unnamed;

public final class RequestContinuation extends BaseContinuation {
    public boolean forceRefresh;
    public int labelBits;
    public final ag5 repository;
    public String token;
    public Object result;
    public String url;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.a(null, false, null, this);
    }

    public RequestContinuation(final ag5 repository, final BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.repository = repository;
    }
}
