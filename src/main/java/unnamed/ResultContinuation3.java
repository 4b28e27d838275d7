/*
 * A continuation frame for SwipeOffsetController.snapTo: on resume it stores the incoming result,
 * sets the sign bit of label and calls snapTo again with null arguments and itself as the
 * continuation.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public final SwipeOffsetController controller;

    public ResultContinuation3(SwipeOffsetController swipeOffsetController, Continuation2 continuation) {
        super(continuation);
        this.controller = swipeOffsetController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.snapTo(null, null, null, this);
    }
}
