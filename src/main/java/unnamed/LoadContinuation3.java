/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls afc.k
 * again with null and zero arguments plus itself.
 */
package unnamed;

public final class LoadContinuation3 extends BaseContinuation {
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public /* synthetic */ Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return afc.k(null, null, 0, null, this);
    }

    public LoadContinuation3(final Continuation2 continuation2) {
        super(continuation2);
    }
}
