/*
 * Wraps an AtomicLong whose start value must be above zero; checkArgument throws
 * IllegalArgumentException for zero or negative input.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class PositiveLongCounter {
   public static final Logger LOGGER = Logger.getLogger(PositiveLongCounter.class.getName());
   public final AtomicLong value;

   public PositiveLongCounter(long v) {
      super();
      this.value = new AtomicLong();
      com.google.common.base.Preconditions.checkArgument(v > 0L, "value must be positive");
      this.value.set(v);
   }
}
