/*
 * Holds resume state for FlowCollector3.collect. When resumed, it keeps the result, sets the sign
 * bit of label to mark the resumption and calls collect again with itself.
 */
package unnamed;

public final class FlowCollectContinuation11 extends Continuation2 {
   public Object result;
   public int label;
   public final FlowCollector3 flow;

   public FlowCollectContinuation11(FlowCollector3 flow, Continuation3 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
