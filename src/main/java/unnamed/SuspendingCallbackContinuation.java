/*
 * A continuation for the suspend refreshBooks call on a BookRepository. On resume it saves the
 * result in L$0, sets the label's sign bit, and calls refreshBooks again with itself as the
 * continuation.
 */
package unnamed;

public final class SuspendingCallbackContinuation extends ContinuationBase {
    public BookRepository spilledRepository;
    public Object L$0;
    public int label;
    public final BookRepository this$0;

    public SuspendingCallbackContinuation(BookRepository bookRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // OR with Integer.MIN_VALUE sets the sign bit and leaves the lower label bits unchanged.
        this.label = Integer.MIN_VALUE | this.label;
        Object result = this.this$0.refreshBooks(null, null, null, this);
        if (result == CoroutineSignal.COROUTINE_SUSPENDED) {
            return result;
        }
        // A completed result is wrapped in ResultBox. The suspension marker is returned unwrapped.
        return new ResultBox(result);
    }
}
