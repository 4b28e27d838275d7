/*
 * A scale mode that ignores both sizes and always returns one packed scale of 1.0 on both axes.
 */
package unnamed;

public final class FixedScale implements ScaleMode {
   @Override
   public final long scale(long srcSize, long dstSize) {
      // packs a scale of 1.0 for both axes into one long
      long result = (long) Float.floatToRawIntBits(1.0F) << 32 | (long) Float.floatToRawIntBits(1.0F) & 4294967295L;
      int initial = ScaleValues.initial;
      return result;
   }

   /**
    * Every FixedScale equals every other because the compared values are constants. hashCode stays
    * consistent by hashing the same constant.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof FixedScale && Float.compare(1.0F, 1.0F) == 0;
      }
   }

   public final int hashCode() {
      return Float.hashCode(1.0F);
   }

   public final String toString() {
      return "FixedScale(value=1.0)";
   }
}
