/*
 * Decides, for a focus event, whether focus may move from the owner node to a target, answering
 * TRUE, FALSE or null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FocusCheckPredicate implements Function1 {
   public final FocusNode initialFocus;
   public final FocusNode focusOwner;
   public final FocusNode target;
   public final byte mode;
   public final DispatchingLambda callback;

   public FocusCheckPredicate(FocusNode initialFocus, FocusNode focusOwner, FocusNode target, int mode, DispatchingLambda callback) {
      super();
      this.initialFocus = initialFocus;
      this.focusOwner = focusOwner;
      this.target = target;
      this.mode = (byte)mode;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o) {
      FocusEvent event = (FocusEvent)o;
      FocusNode focusOwner = this.focusOwner;
      FocusNode focused = ((FocusManager)((Owner)ComposeUtils.rootOf(focusOwner)).getFocusOwner()).getFocusedTarget();
      // If the currently focused target is not initialFocus, the answer is TRUE without asking the
      // navigator.
      if (this.initialFocus != focused) {
         return Boolean.TRUE;
      }

      boolean allowed = Navigator.isFocusMovementAllowed(focusOwner, this.target, this.mode, this.callback);
      Boolean result = allowed;
      // A refusal on a cancelled event yields null instead of FALSE, so callers see three
      // outcomes.
      if (!allowed && event.isCancelled()) {
         return null;
      }

      return result;
   }
}
