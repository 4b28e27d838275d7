/*
 * Resume point for SyncRepository.sync: when resumed it keeps the result, sets the top bit of
 * label and calls sync again with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
   public int label;
   public Object result;
   public final SyncRepository owner;
   
   public ContinuationWrapper(SyncRepository owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sync(null, this);
   }
}
