/*
 * Saves RetryHelper.retry's progress across a suspension. On resume it stores the result, sets the
 * label's top bit and re-enters retry with itself.
 */
package unnamed;

public final class RetryContinuation2 extends BaseContinuation {
    public int label;
    public Object result;
    public Request request;
    public Store store;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return RetryHelper.retry(null, null, this);
    }

    public RetryContinuation2(CallerContinuation continuation) {
        super(continuation);
    }
}
