/*
 * Resumption record for ReplacementHandler.process, holding four typed slots alongside result and
 * labelBits.
 */
package unnamed;

public final class ReplacementContinuation extends BaseContinuation {
    public ResourceHandle stateOne;
    public StateEntry stateTwo;
    public StateEntry stateThree;
    public StateGroup stateFour;
    public Object result;
    public int labelBits;
    public final ReplacementHandler owner;

    public ReplacementContinuation(ReplacementHandler handler, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, then re-enters process with null for all three leading arguments
        // and this record as the continuation.
        this.labelBits |= 0x80000000;
        ReplacementHandler handler = this.owner;
        return handler.process(null, null, null, this);
    }
}
