/*
 * Holds a shared zero-length long array for callers needing an empty value.
 */
package unnamed;

public abstract class LongArrays {
   public static final long[] EMPTY;

   static {
      new GrowableLongList(0);
      EMPTY = new long[0];
   }
}
