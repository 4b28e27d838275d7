/*
 * Continuation used when Flow2.collect suspends: resuming stores the result, sets the label's sign
 * bit to mark resumption, and re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation26 extends Continuation2 {
    public final Flow2 flow;
    public Object result;
    public int label;

    public CollectContinuation26(Flow2 flow2, Continuation3 continuation3) {
        super(continuation3);
        this.flow = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
