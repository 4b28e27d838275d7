/*
 * Continuation state for LocaleSuspendFunction.load: the fields keep local values across
 * suspensions, and invokeSuspend stores the resumed result before calling load again with this
 * state.
 */
package unnamed;

import java.util.Locale;

public final class LocaleSuspendState extends Continuation2 {
   public Locale locale;
   public LocaleSuspendState previous;
   public LocaleSource source;
   public LocaleEntry firstEntry;
   public LocaleEntry secondEntry;
   public LocaleEntry thirdEntry;
   public Object result;
   public int label;
   public final LocaleSuspendFunction outer;

   public LocaleSuspendState(LocaleSuspendFunction outer, Continuation2 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resumption, so load reuses this state.
      this.label |= Integer.MIN_VALUE;
      return this.outer.load(null, this);
   }
}
