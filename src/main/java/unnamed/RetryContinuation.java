/*
 * Continuation object for RetryRunner.execute. invokeSuspend stores the resumed value in result
 * and sets the top bit of state. It then re-enters execute with null arguments and itself as the
 * continuation.
 */
package unnamed;

public final class RetryContinuation extends BaseContinuation {
    public EventHandler handler;
    public RetryPolicy policy;
    public RetryRequest request;
    public RetryAttempt attempt;
    public RetryResponse response;
    public Object result;
    public int state;
    public final RetryRunner runner;

    public RetryContinuation(RetryRunner retryRunner, BaseContinuation continuation2) {
        super(continuation2);
        this.runner = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.runner.execute(null, null, null, null, this);
    }
}
