/*
 * Resumption record for ResultHandler.handle. invokeSuspend saves the delivered value in result,
 * sets the top bit of labelBits, and calls handle with a null first argument and itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends BaseContinuation {
    public Object result;
    public int labelBits;
    public final ResultHandler owner;

    public ContinuationWrapper2(ResultHandler handler, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        ResultHandler handler = this.owner;
        return handler.handle(null, this);
    }
}
