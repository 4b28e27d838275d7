/*
 * Continuation for EventEmitter.process. On resumption it stores the result, sets the top bit of
 * label and calls process again with itself. Any outcome other than the suspended marker is
 * wrapped in a DispatcherHolder.
 */
package unnamed;

public final class SuspendCallContinuation3 extends Continuation2 {
    public final EventEmitter owner;
    public Object result;
    public int label;
    public Deferred state;
    public SuspendCallContinuation3(EventEmitter processor, Continuation2 completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.process(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new DispatcherHolder(outcome);
    }
}
