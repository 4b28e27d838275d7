package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public Object result;

    public SuspendContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.createAppSearchSession(null, this);
    }
}
