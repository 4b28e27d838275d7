/*
 * Saves the state of a suspended ValueSink.emit call so that the call can resume later.
 */
package unnamed;

public final class FlowEmitterContinuation extends j63 {
    public Object result;
    public final ValueSink flow;
   public int label;

   public FlowEmitterContinuation(ValueSink flow, i63 completion) {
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
