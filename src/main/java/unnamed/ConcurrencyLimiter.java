/*
 * Decides on each call whether a shared counting limiter applies, using a configured maximum and a
 * random roll; onReset undoes one increment.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrencyLimiter extends SharedStateBase {
   public static final HolderFactory holderFactory = new HolderFactory((byte)3);
   public static final RandomProvider randomSource = new RandomProvider((byte)8);
   public final AtomicInteger activeCount = new AtomicInteger();

   /**
    * Returns null when the limit is missing or not positive. Otherwise the counter grows only on a
    * roll of 0: with limit 4, about one call in four; with limit 1, every call. The limiter is
    * returned while the count is above 0, and the default instance otherwise.
    */
   public static SharedStateBase tryAcquire(ConfigReader reader, ConfigScope scope) {
      Integer limit = (Integer)reader.get(ConfigKeys.MAX_CONCURRENCY);
      if (limit != null && limit.intValue() > 0) {
         ConcurrencyLimiter limiter = (ConcurrencyLimiter)holderFactory.create(scope, reader);
         int bound = limit;
         int roll = ((Random)randomSource.get()).nextInt(bound);
         AtomicInteger activeCount = limiter.activeCount;
         if ((roll == 0 ? activeCount.incrementAndGet() : activeCount.get()) > 0) {
            return limiter;
         }

         return SharedStateBase.defaultInstance;
      }

      return null;
   }

   @Override
   public final void onReset() {
      this.activeCount.decrementAndGet();
   }
}
