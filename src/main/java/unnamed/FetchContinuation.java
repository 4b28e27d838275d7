/*
 * Keeps CommonFunctions.fetch's session, two keys, resume result and label across a suspension.
 * Resuming sets the label's top bit and calls fetch again.
 */
package unnamed;

public final class FetchContinuation extends BaseContinuation {
    public Session session;
    public String firstKey;
    public String secondKey;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return CommonFunctions.fetch(null, this);
    }

    public FetchContinuation(CallerContinuation continuation) {
        super(continuation);
    }
}
