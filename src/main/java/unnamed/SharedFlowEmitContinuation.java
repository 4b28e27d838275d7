/*
 * Resumption record for Flow2.emit. invokeSuspend keeps the lower bits of labelBits and sets the
 * top one, then re-enters emit with a null value and itself.
 */
package unnamed;

public final class SharedFlowEmitContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public final Flow2 owner;

    public SharedFlowEmitContinuation(Flow2 flow2, Continuation2 cont2) {
        super(cont2);
        this.owner = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        Flow2 flow2var = this.owner;
        return flow2var.emit(null, this);
    }
}
