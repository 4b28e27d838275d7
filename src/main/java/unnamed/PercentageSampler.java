/*
 * Decides once per key whether a caller falls into a sample and keeps that decision in a shared
 * store, so repeated checks for one key agree.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PercentageSampler implements Sampler {
   public final String key;
   public final Double percentage;
   public final SamplerStore store;

   public PercentageSampler(String key, Double percentage, SamplerStore store) {
      key.getClass();
      store.getClass();
      this.key = key;
      this.percentage = percentage;
      this.store = store;
   }

   // Draws once per key and caches the result in the store.
   @Override
   public final boolean isIncluded() {
      this.store.getClass();
      this.key.getClass();
      LinkedHashMap cache = this.store.cache;
      SampleResult result = (SampleResult) cache.get(this.key);
      // Example: percentage 25 with a roll of 12.3 caches SUCCESS, and a roll of 80 caches
      // FAILURE; a null, zero or negative percentage caches FAILURE without comparing.
      if (result == null) {
         SampleResultCompanion companion = SampleResult.Companion;
         ira.a.getClass();
         double roll = ira.b.c(0.0, 100.0);
         companion.getClass();
         Double percentage = this.percentage;
         if (percentage != null && !(percentage.doubleValue() <= 0.0D)) {
            if (roll <= percentage.doubleValue()) {
               result = SampleResult.SUCCESS;
            } else {
               result = SampleResult.FAILURE;
            }
         } else {
            result = SampleResult.FAILURE;
         }

         // Stored under the key, so later calls skip the roll.
         cache.put(this.key, result);
      }

      SampleResultCompanion companion = SampleResult.Companion;
      return result == SampleResult.SUCCESS;
   }
}
