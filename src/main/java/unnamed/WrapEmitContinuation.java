/*
 * Saves the state of a suspended ForwardingSink.emit call, including a collector reference kept
 * across resumption.
 */
package unnamed;

public final class WrapEmitContinuation extends j63 {
    public Object result;
    public z15 collector;
    public final ForwardingSink flow;
   public int label;

   public WrapEmitContinuation(ForwardingSink flow, i63 completion) {
        super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as resumed
      this.label |= -2147483648;
      // Resumes by calling emit again with a null value and this continuation.
      return flow.emit(null, this);
   }
}
