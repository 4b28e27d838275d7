package unnamed;

public final class StateContinuation3 extends Continuation2 {
    public final UserSettingsManager manager;
    public int label;
    public Object result;

    public StateContinuation3(UserSettingsManager manager, Continuation2 continuation2) {
        super(continuation2);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so refreshStatus re-enters with this frame.
        this.label |= Integer.MIN_VALUE;
        return manager.refreshStatus(this);
    }
}
