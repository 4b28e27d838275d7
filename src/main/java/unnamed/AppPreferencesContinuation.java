/*
 * Resumption object for a suspending setHasInteractedAiChat call on its owner.
 */
package unnamed;

public final class AppPreferencesContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final AppPreferences owner;

   public AppPreferencesContinuation(AppPreferences owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters with this same continuation, always passing
      // false.
      this.label |= 0x80000000;
      return this.owner.setHasInteractedAiChat(false, this);
   }
}
