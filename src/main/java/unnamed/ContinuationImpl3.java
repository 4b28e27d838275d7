/*
 * Continuation used by Anchor's suspending code. When it resumes, it stores the result, marks the
 * label and calls anchor.resume again with itself.
 */
package unnamed;

public final class ContinuationImpl3 extends Continuation2 {
    public final Anchor anchor;
    public Object result;
    public int label;
    public CacheLockHandle lock;

    public ContinuationImpl3(Anchor anchor, Continuation2 continuation2) {
        super(continuation2);
        this.anchor = anchor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the resumed code this is a continuation coming back, not a
        // fresh call, following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.anchor.resume(this);
    }
}
