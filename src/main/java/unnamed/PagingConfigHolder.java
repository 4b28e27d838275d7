/*
 * Holds page size, prefetch distance and max size, filling in a defaulted prefetch distance and
 * rejecting a prefetch distance of zero.
 */
package unnamed;

public final class PagingConfigHolder {
   public final int pageSize;

   public final int prefetchDistance;

   public final int maxSize;


   public PagingConfigHolder(
           int pageSize,
           int prefetchDistance,
           int maxSize,
           int defaultsMask
   ) {
                   // Bit 2 of the mask means the prefetch distance was not given and defaults to the page size
                   if ((defaultsMask & 2) != 0) {
                       prefetchDistance = pageSize;
                   }
                   this.pageSize = pageSize;
                   this.prefetchDistance = prefetchDistance;
                   this.maxSize = maxSize;
                   // Checked after defaulting: pageSize 20 with bit 2 set gives prefetchDistance
                   // 20 and passes, while pageSize 0 with bit 2 set gives 0 and fails.
                   if (prefetchDistance == 0) {
                       Checks.throwIllegalArgument("Placeholders and prefetch are the only ways to trigger loading of more data in PagingData, so either placeholders must be enabled, or prefetch distance must be > 0.");
                       throw null;
                   }

   }



}
