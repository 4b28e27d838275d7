/*
 * Resumes a suspended emit call on the stored collector and keeps the value it was resumed with in
 * result.
 */
package unnamed;

public final class EmitContinuation10 extends Continuation2 {
    public final ValueEmitter collector;

    public Object result;
    public int label;

    public EmitContinuation10(final ValueEmitter collector, final Continuation3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resuming before emit is entered
        // again with it.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
