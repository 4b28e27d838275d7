/*
 * Resumes a suspended CollectingEmitter.emit call: invokeSuspend stores the delivered result, sets
 * the sign bit of label, and re-enters emit with a null value and this continuation, whose fields
 * carry that state.
 */
package unnamed;

public final class EmitContinuation8 extends ContinuationStep {
   public Object result;
   public int label;
   public final CollectingEmitter collector;

   public EmitContinuation8(CollectingEmitter collector, Continuation2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int currentLabel = this.label;
      // Sign bit marks the state machine as resumed.
      int resumedFlag = -2147483648;
      currentLabel |= resumedFlag;
      this.label = currentLabel;
      return this.collector.emit(null, this);
   }
}
