/*
 * Holds resume state for the suspending loadSubscriptions call. On resumption it stores the result
 * and re-enters that method with itself as the continuation.
 */
package unnamed;

public final class DelegateContinuation extends Continuation2 {
   public boolean Z$0;
   public Object result;
   public int label;
   public final SubscriptionRepository repository;

   public DelegateContinuation(SubscriptionRepository repository, Continuation2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the call as a resumption, so loadSubscriptions
      // continues from its saved state rather than starting over.
      this.label |= Integer.MIN_VALUE;
      return this.repository.loadSubscriptions(false, this);
   }
}
