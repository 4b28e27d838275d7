/*
 * Continuation frame for owner.resume: on resumption it stores the result, sets the sign bit of
 * label and calls owner.resume again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultCollector extends ContinuationImpl {

    public final StateMachine owner;
    public int label;
    public StateHolder state;
    public Object result;
    public Object savedValue;

    public SuspendResultCollector(StateMachine owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
