/*
 * Continuation state for a suspending collect on Flow2; on resume it stores the result and calls
 * collect again with itself.
 */
package unnamed;

public final class CollectContinuation28 extends Continuation2 {
    public final Flow2 collector;
    public int label;
    public Object result;

    public CollectContinuation28(Flow2 flow2, Continuation3 continuation3) {
        super(continuation3);
        this.collector = flow2;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
