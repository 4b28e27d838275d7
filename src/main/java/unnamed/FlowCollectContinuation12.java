/*
 * Resumes a suspended FlowCollectOwner.emit call. It stores the resumed result and sets the top
 * bit of label2, then re-enters emit with a null value and this continuation.
 */
package unnamed;

/**
 * Continuation used while suspended in {@link FlowCollectOwner#emit}.
 */
public final class FlowCollectContinuation12 extends Continuation2 {
    public Object result2;
    public int label2;
    public final FlowCollectOwner owner;


    public FlowCollectContinuation12(FlowCollectOwner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label2 |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
