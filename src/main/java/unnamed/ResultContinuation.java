/*
 * Continuation for ResultSource.fetch. Each resume stores the incoming result in outerMessage,
 * sets the sign bit of uiState and calls fetch again, passing this continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public final ResultSource owner;
    public int uiState;
    public Object outerMessage;
    public long usercenter;

    public ResultContinuation(ResultSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.outerMessage = obj;
        this.uiState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, 0L, this);
    }
}
