package unnamed;

/**
 * Saves result and label between resumptions of flow.collect.
 */
public final class CollectContinuation24 extends Continuation2 {
    public Object result;
    public int label;
    public final SwitchingFlow2 flow;

    public CollectContinuation24(SwitchingFlow2 flow, Continuation3 continuation3) {
        super(continuation3);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this call is a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation so collect can resume from label with the stored result.
        return this.flow.collect(null, this);
    }
}
