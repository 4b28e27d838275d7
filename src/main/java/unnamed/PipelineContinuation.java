/*
 * Continuation object for owner.deleteHighlight; invokeSuspend stores the resumed result, sets the
 * high bit of label, and calls deleteHighlight again with a null first argument and this
 * continuation.
 */
package unnamed;

public final class PipelineContinuation extends Continuation2 {
    public ScopeValue caller;
    public PipelineContinuation firstValue;
    public RequestBuilder secondValue;
    public RequestBuilder stepState;
    public Object result;
    public int label;
    public final HighlightRemoteDataSource owner;

    public PipelineContinuation(HighlightRemoteDataSource highlightRemoteDataSource, Continuation2 continuation) {
        super(continuation);
        this.owner = highlightRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteHighlight(null, this);
    }
}
