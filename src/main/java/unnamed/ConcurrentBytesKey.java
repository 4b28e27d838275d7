/*
 * Keeps a string key plus a set of distinct byte arrays that can grow from several threads without
 * locks. value holds either one byte[] or a byte[][]. addValue swaps in a new, longer copy through
 * an Unsafe compare-and-swap on the field offset found once at class load. Ordering compares the
 * key against a plain String.
 */
package unnamed;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class ConcurrentBytesKey implements Comparable {
   public static final long valueOffset;
   public final String key;
   public volatile Object value;

   static {
      // Any failure while finding the offset is rethrown unwrapped, so class initialization fails.
      try {
         valueOffset = UnsafeHolder.unsafe.objectFieldOffset(ConcurrentBytesKey.class.getDeclaredField(""));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ConcurrentBytesKey(String key, byte[] firstValue) {
      super();
      this.key = key;
      this.value = firstValue;
   }

   /**
    * Returns without change when an array with equal content is already held, as judged by
    * Arrays.equals. The first extra value turns the single array into a two-slot array and sets
    * checked to 1, since slot 0 has already been compared.
    */
   public final void addValue(byte[] newValue) {
      // Entries are only ever appended, so indexes already compared are not checked again after a failed swap.
      int checked = 0;

      while (true) {
         Object currentArr = this.value;
         byte[][] result;
         if (currentArr instanceof byte[]) {
            byte[] currentBytes = (byte[])currentArr;
            if (Arrays.equals(newValue, currentBytes)) {
               return;
            }

            result = new byte[2][];
            result[0] = currentBytes;
            checked = 1;
            result[1] = newValue;
         } else {
            byte[][] currentArrArr = (byte[][])currentArr;
            int currentSize = currentArrArr.length;

            for (; checked < currentSize; ++checked) {
               if (Arrays.equals(newValue, currentArrArr[checked])) {
                  return;
               }
            }

            byte[][] newArrArr = Arrays.copyOf(currentArrArr, currentSize + 1);
            newArrArr[currentSize] = newValue;
            result = newArrArr;
         }

         while (true) {
            Unsafe unsafe = UnsafeHolder.unsafe;
            long offset = valueOffset;
            if (unsafe.compareAndSwapObject(this, offset, currentArr, result)) {
               return;
            }

            // If the swap failed but the field still holds the old value, the same result is tried
            // again; if another thread replaced it, the outer loop rebuilds from the new value.
            if (unsafe.getObjectVolatile(this, offset) != currentArr) {
               break;
            }
         }
      }
   }

   @Override
   public final int compareTo(Object other) {
      // other must be a String; anything else throws ClassCastException.
      return this.key.compareTo((String)other);
   }

   // Rethrows any throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
