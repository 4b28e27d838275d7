/*
 * Holds the suspended state of BookFileReader.dispatch, which is the reader, a session and the
 * step label, and re-enters dispatch with itself on resume.
 */
package unnamed;

public final class DispatchContinuation extends Continuation2 {

    public BookFileReader L$0;
    public ReaderSession L$1;
    public Object result;
    public int label;
    public final BookFileReader this$0;

    public DispatchContinuation(BookFileReader bookFileReader, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = bookFileReader;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the top bit of label while keeping its lower bits, before dispatch reads the label.
        this.label |= Integer.MIN_VALUE;
        return BookFileReader.dispatch(this.this$0, this);
    }
}
