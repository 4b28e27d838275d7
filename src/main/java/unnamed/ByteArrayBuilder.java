/*
 * A growable byte buffer that starts with the given array's bytes already counted as written.
 * build returns a ByteArrayWrapper holding a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayBuilderBase {
   public byte[] buffer;
   public int size;

   public ByteArrayBuilder(byte[] initialBuffer) {
      this.buffer = initialBuffer;
      this.size = initialBuffer.length;
      // Size starts at the initial length, and the capacity is then raised to at least 10.
      this.ensureCapacity(10);
   }

   @Override
   public final Object build() {
      return new ByteArrayWrapper(Arrays.copyOf(this.buffer, this.size));
   }

   @Override
   public final void ensureCapacity(int requiredCapacity) {
      if (this.buffer.length < requiredCapacity) {
         // The capacity doubles unless more is needed. Length 4 needing 10 grows to 10; length 10
         // needing 11 grows to 20.
         int newCapacity = this.buffer.length << 1;
         if (requiredCapacity >= newCapacity) {
            newCapacity = requiredCapacity;
         }

         this.buffer = Arrays.copyOf(this.buffer, newCapacity);
      }
   }

   @Override
   public final int getPosition() {
      return this.size;
   }

   public final void writeByte(byte b) {
      ArrayBuilderBase.ensureExtraCapacity(this);
      this.buffer[this.size++] = b;
   }
}
