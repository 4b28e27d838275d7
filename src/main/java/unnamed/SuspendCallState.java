/*
 * Continuation frame for owner.resume, with spilled fields kept beside the result and label. On
 * resume, invokeSuspend records the value, sets the sign bit of labelState, and calls resume again
 * with this frame.
 */
package unnamed;

public final class SuspendCallState extends BaseContinuation {
    public SpilledState spilledState;
    public SpilledValue spilledValue;
    public Object result;
    public int labelState;
    public final ContinuationOwner owner;

    public SuspendCallState(ContinuationOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
