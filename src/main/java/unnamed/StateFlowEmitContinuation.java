/*
 * Suspension record for Flow2.emit. invokeSuspend stores the resumed value in result, sets the top
 * bit of labelBits and calls emit again with itself.
 */
package unnamed;

public final class StateFlowEmitContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public final Flow2 owner;

    public StateFlowEmitContinuation(Flow2 flow2, Continuation2 cont2) {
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
