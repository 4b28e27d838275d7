/*
 * Resumption frame for ResumeTarget.resume: invokeSuspend stores the resumed value, sets the sign
 * bit of label, and calls resume again with this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public final ResumeTarget owner;

    public ResumeContinuation2(ResumeTarget owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
