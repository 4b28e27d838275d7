/*
 * Suspension frame for PendingRequestHolder.createPendingRequest. It keeps the request and the
 * resumed value, and invokeSuspend calls createPendingRequest again with this frame so work
 * continues from label.
 */
package unnamed;

public final class ReceiveContinuation extends Continuation2 {
    public ChatMessageRequest request;
    public Object result;
    public int label;
    public final PendingRequestHolder holder;

    public ReceiveContinuation(PendingRequestHolder pendingRequestHolder, Continuation2 continuation2) {
        super(continuation2);
        this.holder = pendingRequestHolder;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.holder.createPendingRequest(this);
    }
}
