/*
 * Suspension frame for RestRemoteSource.updateUser. Its fields hold the request, its context and
 * three response steps across suspensions. invokeSuspend calls updateUser again with a null
 * request and this frame, so after a suspension the saved fields carry the state.
 */
package unnamed;

public final class UpdateUserContinuation extends Continuation2 {
    public UserRequest request;
    public UpdateUserContinuation continuation;
    public RequestContext context;
    public ResponseStep firstStep;
    public ResponseStep secondStep;
    public ResponseStep thirdStep;
    public Object result;
    public int label;
    public final RestRemoteSource source;

    public UpdateUserContinuation(RestRemoteSource restRemoteSource, Continuation2 continuation2) {
        super(continuation2);
        this.source = restRemoteSource;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.source.updateUser(null, this);
    }
}
