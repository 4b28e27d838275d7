/*
 * Holds suspended-call state for AppUtils2.collectForeignKeys; invokeSuspend re-enters that
 * function with this object as its continuation.
 */
package unnamed;

public final class DatabaseContinuation
extends Continuation2 {
    public int count;
    public int limit;
    public int offset;
    public int position;
    public Object result;
    public ContextHolder2 statement;
    public int step;
    public ContextHolder2 connection;
    public int label;

    public DatabaseContinuation(Continuation3 continuation) {
        super(continuation);
    }

    /**
     * Stores the resume value and sets the sign bit of label before re-entering, leaving the low
     * bits as they were.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int n = this.label;
        this.label = n | Integer.MIN_VALUE;
        return AppUtils2.collectForeignKeys(null, null, this);
    }
}
