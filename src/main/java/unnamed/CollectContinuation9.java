/*
 * Resumption frame for a suspending collect on a CollectingFlow: it stores the resumed result,
 * sets the sign bit of label and calls collect again with itself.
 */
package unnamed;

public final class CollectContinuation9 extends Continuation2 {
    public Object result;
    public int label;
    public final CollectingFlow flow;

    public CollectContinuation9(CollectingFlow flow, Continuation3 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets collect tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
