/*
 * Continuation for ContentFetcher.fetch. Each resume stores the result in outerMessage, sets the
 * sign bit of uiState and calls fetch again with this continuation. RequestException and
 * ResponseException from fetch pass straight out of invokeSuspend.
 */
package unnamed;

public final class FetchContinuation2 extends ContinuationImpl {
    public final ContentFetcher owner;
    public int uiState;
    public Object outerMessage;
    public FetchMessage message;

    public FetchContinuation2(ContentFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestException, ResponseException {
        this.outerMessage = obj;
        this.uiState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
