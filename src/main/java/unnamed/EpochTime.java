/*
 * Holds a fixed long timestamp as a TimeValue; the two-argument constructor ignores marker.
 */
package unnamed;

public final class EpochTime implements TimeValue {
   public final long timestamp;

   public EpochTime(long timestamp) {
      super();
      this.timestamp = timestamp;
   }

   public EpochTime(long timestamp, int marker) {
      this(timestamp);
   }
}
