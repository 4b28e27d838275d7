/*
 * Continuation for FlowOps.collect: on resume it keeps the result, sets the top bit of state and
 * calls collect again with this object.
 */
package unnamed;

public final class SuspendCollector extends ContinuationImpl {
    public Object result;
    public ValueCollector collector;
    public int state;

    public SuspendCollector(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlowOps.collect(null, this);
    }
}
