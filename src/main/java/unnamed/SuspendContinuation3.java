/*
 * Continuation frame for a suspended owner.process call, with a source field carried alongside. On
 * resume it stores the result, sets the top bit of label, and re-enters process with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public final SuspendOwner owner;
    public Source source;
    public Object result;
    public int label;

    public SuspendContinuation3(SuspendOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.process(this);
    }
}
