/*
 * Continuation for a flow's collect coroutine, holding its result and state between suspensions.
 */
package unnamed;

public final class CollectContinuation2 extends BaseContinuation {
    public Object result;
    public int state;
    public final CollectableFlow flow;

    public CollectContinuation2(CollectableFlow receiver, Continuation2 completion) {
        super(completion);
        this.flow = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks resumption, so collect reuses this object on re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
