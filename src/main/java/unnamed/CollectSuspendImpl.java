/*
 * Continuation frame for a suspended collect on a flow. On resume it stores the result, sets the
 * sign bit of label, and calls the flow's collect again with a null collector and itself.
 */
package unnamed;

public final class CollectSuspendImpl extends Continuation2 {
   public Object result;

   public final ValueSource flow;
   public int label;

   public CollectSuspendImpl(ValueSource flow, Continuation3 completion) {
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
