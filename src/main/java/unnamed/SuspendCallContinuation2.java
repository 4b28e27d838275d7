/*
 * Holds one suspended call of owner.execute: the fields keep its locals across suspension, and
 * invokeSuspend saves the resumed result, sets the sign bit of stateBits, then re-enters execute
 * with this frame.
 */
package unnamed;

public final class SuspendCallContinuation2 extends a43 {
   public Object result;
   public String key;
   public RequestBuilder secondStep;
   public RequestBuilder firstStep;
   public RequestBuilder thirdStep;
   public Repository repository;
   public int stateBits;
   public final Pipeline owner;

   public SuspendCallContinuation2(Pipeline owner, a43 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
