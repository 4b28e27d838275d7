/*
 * Saves a resumed value and sets the sign bit of labelBits, then re-enters flow.collect with a
 * null collector and this object as the continuation.
 */
package unnamed;

public final class CollectContinuation21 extends Continuation2 {
   public int labelBits;
   public Object result;
   public final BaseFlow flow;

   public CollectContinuation21(BaseFlow flow, Continuation3 continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.labelBits |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
