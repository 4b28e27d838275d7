/*
 * Continuation that stores the value it is resumed with, sets the sign bit of resultIndex, and
 * calls SwitchingFlow.collect again, passing itself.
 */
package unnamed;

public final class CollectContinuation18 extends a43 {
   public Object result;
   public int resultIndex;
   public final SwitchingFlow flow;

   public CollectContinuation18(SwitchingFlow flow, z33 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultIndex |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
