/*
 * Keeps the saved locals of LatestFlow.doCollect across a suspension. On resume, invokeSuspend
 * records the result, sets the sign bit of label and re-enters doCollect with a null first
 * argument and this object as the continuation.
 */
package unnamed;

public final class ResumeContinuation3 extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public int label;
    public final LatestFlow this$0;

    public ResumeContinuation3 (LatestFlow flow, Continuation2 continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doCollect(null, this);
    }
}
