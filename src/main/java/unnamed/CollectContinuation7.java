/*
 * Continuation frame for a suspended collect on the stored Flow. On resume it stores the incoming
 * result, sets the top bit of label, and re-enters flow.collect with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class CollectContinuation7 extends ContinuationImpl {

    public Object result;
    public int label;
    public final Flow flow;

    public CollectContinuation7(Flow iDelegateFactory, Continuation completion) {
        super(completion);
        this.flow = iDelegateFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
