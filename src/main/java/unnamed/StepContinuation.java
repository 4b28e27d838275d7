/*
 * Continuation that stores the resumed value and re-enters its owner's step method with itself, so
 * the owner continues from the point recorded in label.
 */
package unnamed;

public final class StepContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final StepOwner owner;

    public StepContinuation(StepOwner stepOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = stepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label leaves the lower bits, the resume point, untouched.
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(this);
    }
}
