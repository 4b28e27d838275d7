/*
 * Continuation frame for a suspended flow collection: on resume it stores the incoming value, sets
 * the sign bit of labelState, and calls flow.collect again with this frame.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FlowCollectContinuation2 extends BaseContinuation {
    public Object result;
    public int labelState;
    public final Flow flow;

    public FlowCollectContinuation2(Flow flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
