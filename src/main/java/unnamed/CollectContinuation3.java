/*
 * Continuation for SourceFlow.collect. On resume it stores the value in result, sets the top bit
 * of state, and calls collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation3 extends BaseContinuation {
    public Object result;
    public int state;
    public final SourceFlow flow;

    public CollectContinuation3(SourceFlow sourceFlow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
