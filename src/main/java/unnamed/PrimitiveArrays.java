/*
 * Static equality helpers for primitive arrays, each delegating to Arrays.equals. The result is
 * true when both arrays are null, or when both have the same length and equal elements in order.
 */
package unnamed;

import java.util.Arrays;

public class PrimitiveArrays extends PrimitiveArraysBase {
   public PrimitiveArrays() {
      super(0);
   }

   public static boolean intArrayEquals(int[] a, int[] b) {
      return Arrays.equals(a, b);
   }

   public static boolean shortArrayEquals(short[] a, short[] b) {
      return Arrays.equals(a, b);
   }

   public static boolean byteArrayEquals(byte[] a, byte[] b) {
      return Arrays.equals(a, b);
   }

   public static boolean longArrayEquals(long[] a, long[] b) {
      return Arrays.equals(a, b);
   }

}
