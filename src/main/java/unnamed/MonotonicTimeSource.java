/*
 * Time source singleton: a() wraps the current mp8.b reading in an ode mark, and toString returns
 * a fixed description.
 */
package unnamed;

import kotlin.time.TimeMark;

public final class MonotonicTimeSource implements qde {
   public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

   @Override
   public final TimeMark a() {
      mp8.a.getClass();
      long nanos = mp8.b();
      return new ode(nanos);
   }

   @Override
   public final String toString() {
      mp8.a.getClass();
      return "TimeSource(System.nanoTime())";
   }
}
