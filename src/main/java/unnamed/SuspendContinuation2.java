/*
 * Resume frame for SuspendingHandler.handle. It stores the result and sets the sign bit of label.
 * It then calls handle again with a null first argument, passing itself as the frame that holds
 * the saved flag and item.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationFrame {
    public boolean Z$0;
    public HandlerItem L$0;
    public Object result;
    public int label;
    public final SuspendingHandler owner;

    public SuspendContinuation2(SuspendingHandler handler, ContinuationFrame continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
