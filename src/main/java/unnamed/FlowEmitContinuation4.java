/*
 * Resumption frame for a suspended CaseMapEmitter emit: on resume it keeps the incoming value in
 * result, marks state, and re-enters emit with null and itself.
 */
package unnamed;

public final class FlowEmitContinuation4 extends Continuation2 {
    public final CaseMapEmitter collector;
    public Object result;
    public int state;

    public FlowEmitContinuation4(CaseMapEmitter caseMapEmitter, Continuation3 continuation3) {
        super(continuation3);
        this.collector = caseMapEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
