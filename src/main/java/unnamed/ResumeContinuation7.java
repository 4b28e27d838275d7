package unnamed;

/**
 * Saves result and label between resumptions of the suspended execute call.
 */
public final class ResumeContinuation7 extends Continuation2 {
    public Object result;
    public int label;

    public ResumeContinuation7(Continuation3 continuation3) {
        super(continuation3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this call is a resumption
        this.label |= Integer.MIN_VALUE;
        SuspendOps.execute(null, null, null, null, null, null, null, null, null, null, this);
        // Always returns the suspended marker, whatever execute does with this continuation.
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
