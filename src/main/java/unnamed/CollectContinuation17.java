/*
 * Continuation for a suspended collect on stateRef: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters collect, passing itself.
 */
package unnamed;

public final class CollectContinuation17 extends Continuation2 {
    public final MutableStateRef stateRef;
    public int label;
    public Object result;

    public CollectContinuation17(MutableStateRef mutableStateRef, Continuation3 continuation3) {
        super(continuation3);
        this.stateRef = mutableStateRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return stateRef.collect(null, this);
    }
}
