/*
 * Resume state for collecting a FlowSource. The source is fixed at construction, and each resume
 * stores the result, sets the top bit of state and calls collect again.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class CollectContinuation5 extends BaseContinuation {
    public final Flow source;
    public Object result;
    public int state;

    public CollectContinuation5(Flow flow, CallerContinuation continuation) {
        super(continuation);
        this.source = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.source.collect(null, this);
    }
}
