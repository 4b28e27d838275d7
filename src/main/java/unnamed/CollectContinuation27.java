/*
 * Resumes a suspended collect on MappedFlow2: it keeps the value it was resumed with, sets the
 * sign bit of state, and calls collect again with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation27 extends Continuation2 {
   public Object result;
   public int state;
   public final MappedFlow2 flow;

   public CollectContinuation27(MappedFlow2 flow, Continuation3 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
