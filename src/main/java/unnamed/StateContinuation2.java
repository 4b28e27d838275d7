/*
 * Resumes a suspended call of owner.runStep: it stores the result, sets the sign bit of label to
 * mark a resumption, and re-enters runStep with itself.
 */
package unnamed;

public final class StateContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final StateFlow2 owner;

   public StateContinuation2(StateFlow2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runStep(this);
   }
}
