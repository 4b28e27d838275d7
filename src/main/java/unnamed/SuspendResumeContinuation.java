/*
 * Continuation for BookRepositoryImpl.fetchContent. Its fields keep values across suspension. On
 * resume it saves the result, sets the sign bit of label so fetchContent continues from its saved
 * state, and calls fetchContent again, passing itself.
 */
package unnamed;

import java.util.Locale;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public DataSource response;
    public String str;
    public RequestHandler handler;
    public String name;
    public RequestState requestState;
    public RequestListener listener;
    public Locale locale;
    public Object result;
    public int label;
    public final BookRepositoryImpl this$0;

    public SuspendResumeContinuation(BookRepositoryImpl repositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.fetchContent(this, null, null);
        return obj;
    }
}
