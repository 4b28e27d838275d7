/*
 * Suspension state for ListenerRegistry.register. On resume it stores the result, sets the sign
 * bit of label and calls register again with itself. Register then continues from the saved label
 * and the L$ slots.
 */
package unnamed;

public final class BddContinuation extends Continuation2 {
    public Object result;
    public int label;
    public ListenerRegistry L$0;
    public Object L$1;
    public Object L$2;
    public final ListenerRegistry owner;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.register(null, null, this);
    }

    public BddContinuation(ListenerRegistry registry, Continuation2 continuation) {
        super(continuation);
        this.owner = registry;
    }
}
