/*
 * Restart lambda that calls ContentKt.Content again with the captured text, click handler,
 * modifier state and enabled flag whenever the composer invokes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
   public final int text;
   public final Function0 onClick;
   public final UiModifier state;
   public final boolean enabled;
   public final int label;

   public ContentInvoker(int text, Function0 onClick, UiModifier state, boolean enabled, int label) {
      this.text = text;
      this.onClick = onClick;
      this.state = state;
      this.enabled = enabled;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer)composer;
      ((Integer)changed).getClass();
      // ORing 1 sets the lowest bit of the captured label before it goes through
      // updateChangedFlags. The incoming changed argument is only null-checked and otherwise
      // ignored.
      int flags = ComposeUtils.updateChangedFlags(this.label | 1);
      ContentKt.Content(this.text, this.onClick, this.state, this.enabled, current, flags);
      return Unit.INSTANCE;
   }
}
