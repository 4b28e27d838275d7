/*
 * Function2 that, when called with a composer and a changed value, re-runs
 * AppUtils.showLoadingDots with the arguments it captured and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunction2 implements Function2 {
   public final int index;
   public final Function0 content;
   public final Modifier style;
   public final boolean enabled;
   public final int changedFlags;

   public ComposeFunction2(int index, Function0 content, Modifier style, boolean enabled, int changedFlags) {
      this.index = index;
      this.content = content;
      this.style = style;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer) composer;
      ((Integer) changed).getClass();
      // The passed changed value is only null-checked; the stored flags with bit 0 set go through
      // ComposeFlags.updateChangedFlags instead.
      int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
      AppUtils.showLoadingDots(this.index, this.content, this.style, this.enabled, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
