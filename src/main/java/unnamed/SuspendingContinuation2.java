/*
 * Continuation state for FlowProcessor.process. It keeps the resumed result and the label, and on
 * resumption calls process again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowProcessor owner;

    public SuspendingContinuation2(FlowProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells process this call resumes an earlier suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
