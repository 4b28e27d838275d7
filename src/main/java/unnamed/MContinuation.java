/*
 * Resume point for SessionController.restoreSession: on resume it stores the result, sets the top
 * bit of label, re-enters restoreSession with itself, and returns whatever that call returned.
 */
package unnamed;

public final class MContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public final SessionController owner;
   public SessionController presenter;
   public FlowCollector request;
   public IntermediateState intermediate;
   public SessionToken session;
   
   public MContinuation(SessionController owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SessionController.restoreSession(this.owner, null, this);
   }
}
