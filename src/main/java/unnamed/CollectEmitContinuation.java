/*
 * Saves the state of a suspended FlowEmitter.emit call so that the call can be resumed later.
 */
package unnamed;

public final class CollectEmitContinuation extends j63 {
    public Object result;
    public final FlowEmitter collector;
   public int label;

   public CollectEmitContinuation(FlowEmitter collector, i63 completion) {
        super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as resumed
      this.label |= -2147483648;
      // Resumes by calling emit again with a null value and this continuation, which carries the
      // stored result and the flagged label.
      return collector.emit(null, this);
   }
}
