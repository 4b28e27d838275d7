/*
 * Resumption frame for ResultLoader.load: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and calls load again with this frame so it continues from the recorded
 * label.
 */
package unnamed;

public final class ResultContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public final ResultLoader owner;

    public ResultContinuation2(ResultLoader owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0, this);
    }
}
