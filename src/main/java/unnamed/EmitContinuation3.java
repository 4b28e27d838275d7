package unnamed;

/**
 * Coroutine continuation for Flow2.emit. On resume it stores the value in value and calls emit
 * again with a null element and itself.
 */
public final class EmitContinuation3 extends BaseContinuation {
    public final Flow2 flow;
    public int label;
    public Object value;

    public EmitContinuation3(Flow2 flow2, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flow2;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object responseParts) {
        this.value = responseParts;
        // The sign bit on label marks a resume, so emit can reuse this object rather than wrap it
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
