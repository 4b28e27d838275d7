/*
 * Continuation frame for a suspended owner.resolve call. It also holds source and key fields. On
 * resume it stores the result, sets the top bit of label, and re-enters resolve with null and
 * itself.
 */
package unnamed;

public final class ResolveContinuation extends ContinuationImpl {

    public final ResolveOwner owner;
    public Source source;
    public Object result;
    public int label;
    public String key;

    public ResolveContinuation(ResolveOwner settingsOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = settingsOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.resolve(null, this);
    }
}
