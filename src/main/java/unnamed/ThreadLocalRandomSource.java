/*
 * Random source that delegates each call to the current thread's ThreadLocalRandom, so no two
 * threads share one generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandomBase {
   public ThreadLocalRandomSource() {
      super(0);
   }

   @Override
   public final int nextInt(int from, int until) {
      // The range includes from and excludes until; from >= until throws IllegalArgumentException.
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public final long nextLong(long until) {
      return ThreadLocalRandom.current().nextLong(until);
   }

   @Override
   public final long nextLongFromZero(long until) {
      return ThreadLocalRandom.current().nextLong(0L, until);
   }

   @Override
   public final Random getImpl() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      random.getClass();
      return random;
   }

   public ThreadLocalRandomSource(int variant) {
      // The variant argument is ignored.
      super(0);
   }
}
