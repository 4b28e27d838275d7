/*
 * Reads one scroll metric of its owner each time it is invoked. Kind 0 gives the offset, kind 1
 * the range, and any other kind the total minus the visible extent, as a float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatMetricFunction implements Function0 {
   public final byte kind;
   public final ScrollContainer owner;

   public FloatMetricFunction(ScrollContainer owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ScrollContainer owner = this.owner;
      switch(kind) {
      case 0:
         return owner.metrics.offset();
      case 1:
         return owner.metrics.range();
      default:
         // For example, a total of 1200 and a visible extent of 800 give 400.0.
         return Float.valueOf((float)(owner.metrics.total() - owner.metrics.visible()));
      }
   }
}
