/*
 * Continuation for AppPreferences.setAiChatDisclaimerHidden: invokeSuspend keeps the resumed
 * result, sets the top bit of label and calls that method again with false and itself.
 */
package unnamed;

public final class ToggleContinuation extends a43 {
   public Object result;
   public int label;
   public final AppPreferences owner;

   public ToggleContinuation(AppPreferences owner, a43 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setAiChatDisclaimerHidden(false, this);
   }
}
