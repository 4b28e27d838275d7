/*
 * Mutable pair of a long time and a float sample, compared by value.
 */
package unnamed;

public final class DataPointAtTime {
   public long time;
   public float dataPoint;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime that = (DataPointAtTime)other;
         if (this.time != that.time) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
            // Float.hashCode below. Both fields are mutable, so changing one while the object sits
            // in a hash set can break lookups.
            return Float.compare(this.dataPoint, that.dataPoint) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Long.hashCode(this.time);
      return result * 31 + Float.hashCode(this.dataPoint);
   }

   @Override
   public final String toString() {
      return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
   }
}
