/*
 * Resumes a suspended emit call on a UiStateCollector: it saves the resumed result, sets the sign
 * bit of label to mark a resumption, and calls emit again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation8 extends Continuation2
{
    public final UiStateCollector collector;
    public Object result;
    public int label;

    public FlowCollectContinuation8(UiStateCollector collector, Continuation3 continuation)
    {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
