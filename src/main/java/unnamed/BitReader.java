/*
 * Tracks a read position as a byte index plus a bit offset, and reads or skips bits and bytes from
 * it. Every move ends with a bounds check that throws a state error when the position leaves the
 * buffer. Which constructor is used fixes the mode, and with it how the three int fields are read.
 * Mode 1 also offers byte-aligned reads, seeking and reads of up to 64 bits.
 */
package unnamed;

/**
 * Reads bits from a byte array. In mode 1, bits are read most significant first, with bytePos and
 * bitPos as the read position and limit as the byte limit. In the other modes, readBit, readBits and
 * skipBits read least significant bits first, using bitPos as the byte index, limit as the bit offset
 * and bytePos as the byte limit.
 */
public final class BitReader {

   public final byte mode;
   public byte[] buffer;
   public int bytePos;
   public int bitPos;
   public int limit;

/**
 * The position is valid inside the first limit bytes, or exactly at limit when byte aligned; with
 * limit 4, byte 4 bit 0 passes but byte 4 bit 1 fails.
 */
public final void checkPosition(){
   int i = this.bytePos;
   boolean valid = false;
   if(i >= 0) {
      int currentLimit = this.limit;
      if(i < currentLimit || i == currentLimit && this.bitPos == 0){
         valid = true;
      }
   }

   Preconditions.checkState(valid);
}

/**
 * Counts bits from the buffer start, for example byte 3 bit 5 gives 29.
 */
public final int getBitPosition(){
   return this.bytePos * 8 + this.bitPos;
}

public final boolean readBit(){
   switch (this.mode){
      case 1: {
         // The mask 128 >> bitPos starts at the top bit, so bit offset 0 tests 0x80.
         boolean bit = (this.buffer[this.bytePos] & 128 >> this.bitPos) != 0;
         this.advanceBit();
         return bit;
      }
      default: {
         boolean bit = ((this.buffer[this.bitPos] & 0xFF) >> this.limit & 1) == 1;
         this.skipBits(1);
         return bit;
      }
   }
}

public final void setBuffer(byte[] b, int lim){
   this.buffer = b;
   this.bytePos = 0;
   this.bitPos = 0;
   this.limit = lim;
}

/**
 * Mode 2 uses bytePos as the byte limit, so it is set to the whole array; the read index and bit
 * offset start at 0.
 */
public BitReader(byte[] buffer){
   this.mode = 2;
   this.buffer = buffer;
   this.bytePos = buffer.length;
}

public BitReader(){
   this.mode = 1;
   this.buffer = BitConstants.DEFAULT_BYTES;
}

public BitReader(byte[] buffer, int limit){
   this.mode = 1;
   this.buffer = buffer;
   this.limit = limit;
}

public BitReader(int bytePos, int bitPos){
   super();
   this.mode = 0;
   this.bytePos = bytePos;
   this.bitPos = bitPos;
   // The buffer holds bitPos * 2 - 1 bytes, for example 9 bytes when bitPos is 5.
   this.buffer = new byte[bitPos * 2 - 1];
   this.limit = 0;
}

public final int getBytePosition() {
   boolean aligned;
   if (this.bitPos == 0) {
      aligned = true;
   } else {
      aligned = false;
   }

   Preconditions.checkState(aligned);
   return this.bytePos;
}

/**
 * For example, limit 10, byte 3, bit 2 leaves 80 - 24 - 2 = 54 bits.
 */
public final int bitsRemaining() {
   return (this.limit - this.bytePos) * 8 - this.bitPos;
}

public final void alignToByte() {
   // Already aligned positions are left as they are; otherwise the rest of the current byte is
   // dropped.
   if (this.bitPos != 0) {
      this.bitPos = 0;
      ++this.bytePos;
      this.checkPosition();
   }
}

public final int readBits(int numBits) {
   switch (mode){
      case 1: {
         int value = 0;
         // Reading zero bits returns 0 and leaves the position unchanged.
         if (numBits != 0) {
            this.bitPos += numBits;
            int highBits = 0;
            int bitOffset;
            // Whole bytes crossed by the read are folded into highBits above the bits still
            // needed. For example, at bit 4 reading 6 bits moves to offset 10, so byte 0 is
            // shifted left by 2 and the top 2 bits of byte 1 fill the low end.
            while (true) {
               bitOffset = this.bitPos;
               if (bitOffset <= 8) {
                  break;
               }
               bitOffset -= 8;
               this.bitPos = bitOffset;
               highBits |= (this.buffer[this.bytePos++] & 255) << bitOffset;
            }

            value = -1 >>> 32 - numBits & ((0xFF & this.buffer[this.bytePos]) >> 8 - bitOffset | highBits);
            // A read that ends on a byte boundary moves to the next byte, so bitPos stays within 0
            // to 7.
            if (bitOffset == 8) {
               this.bitPos = 0;
               ++this.bytePos;
            }

            this.checkPosition();
            return value;
         }
         return value;
      }
      default: {
         int index = this.bitPos;
         // The first byte supplies at most 8 - offset bits from its low end; further bytes are
         // ORed in at shifts of 8, and the result is masked to numBits.
         int shiftBits = Math.min(numBits, 8 - this.limit);
         int nextIndex = index + 1;
         int bits = (this.buffer[index] & 255) >> this.limit & 255 >> 8 - shiftBits;

         while (shiftBits < numBits) {
            bits |= (this.buffer[nextIndex] & 255) << shiftBits;
            shiftBits += 8;
            nextIndex++;
         }

         this.skipBits(numBits);
         return bits & -1 >>> 32 - numBits;
      }
   }
}

public final void readBitsInto(byte[] output, int numBits) {
   int flooredNumBytes = numBits >> 3;

   // Each output byte joins the rest of the current byte with the head of the next one; at bit
   // offset 0 the shift by 8 clears the second part.
   for(int i = 0; i < flooredNumBytes; ++i) {
      byte current = this.buffer[this.bytePos++];
      output[i] = (byte)(current << this.bitPos);
      output[i] = (byte)((0xFF & this.buffer[this.bytePos]) >> 8 - this.bitPos | output[i]);
   }

   int remainingBits = numBits & 7;
   if (remainingBits != 0) {
      // The final partial byte keeps its low 8 - remainingBits bits and takes the read bits in its
      // top bits; for example, 12 bits give one full byte and 4 bits in output[1]'s high nibble.
      byte partial = output[flooredNumBytes] &= 255 >> remainingBits;
      int bitOffset = this.bitPos;
      if (bitOffset + remainingBits > 8) {
         output[flooredNumBytes] = (byte)(partial | (this.buffer[this.bytePos++] & 255) << bitOffset);
         bitOffset -= 8;
         this.bitPos = bitOffset;
      }

      int newBitPos = bitOffset + remainingBits;
      this.bitPos = newBitPos;
      output[flooredNumBytes] = (byte)((byte)((this.buffer[this.bytePos] & 255) >> 8 - newBitPos << 8 - remainingBits) | output[flooredNumBytes]);
      if (newBitPos == 8) {
         this.bitPos = 0;
         ++this.bytePos;
      }

      this.checkPosition();
   }

}

public final long readLongBits(int numBits) {
   long value;
   // Values are zero-extended to long. Reads over 32 bits take the high part first, so a 40-bit
   // read takes 8 bits and then 32.
   if (numBits <= 32) {
      int bits = this.readBits(numBits);
      String label = BitConstants.LABEL;
      value = (long)bits & 4294967295L;
   } else {
      int highBits = this.readBits(numBits - 32);
      int lowBits = this.readBits(32);
      String label = BitConstants.LABEL;
      value = (long)lowBits & 4294967295L | ((long)highBits & 4294967295L) << 32;
   }

   return value;
}

public final void readBytes(byte[] buffer, int length) {
   boolean aligned;
   if (this.bitPos == 0) {
      aligned = true;
   } else {
      aligned = false;
   }

   // Copying needs a byte-aligned position, and the bounds check runs only after the copy and
   // advance.
   Preconditions.checkState(aligned);
   System.arraycopy(this.buffer, this.bytePos, buffer, 0, length);
   this.bytePos += length;
   this.checkPosition();
}

public final void reset(BitstreamSource source) {
   this.setBuffer(source.data, source.length);
   // The source offset is in bytes and is turned into a bit position before seeking.
   this.seekToBit(source.offset * 8);
}

public final void seekToBit(int bitPosition) {
   // For example, bit 21 becomes byte 2, bit 5.
   this.bytePos = bitPosition / 8;
   this.bitPos = bitPosition - this.bytePos * 8;
   this.checkPosition();
}

public final void advanceBit() {
   if (++this.bitPos == 8) {
      this.bitPos = 0;
      ++this.bytePos;
   }

   this.checkPosition();
}

public final void skipBits(int numBits){
   switch (this.mode){
      case 1: {
         this.bytePos += numBits / 8;
         // Bits beyond whole bytes are added to the offset, and a carry past 7 moves to the next
         // byte; at bit 6, skipping 11 bits ends at byte +2, bit 1.
         this.bitPos += numBits - numBits / 8 * 8;
         if (this.bitPos > 7) {
            ++this.bytePos;
            this.bitPos -= 8;
         }

         this.checkPosition();
         break;
      }
      default:{
         // The same carry logic, applied to bitPos as the byte index and limit as the bit offset.
         // It is checked here against bytePos as the byte limit, since checkPosition reads the
         // fields in their mode 1 roles.
         this.bitPos += numBits / 8;
         this.limit += numBits - numBits / 8 * 8;
         if (this.limit > 7) {
            ++this.bitPos;
            this.limit -= 8;
         }

         boolean valid = false;
         if (this.bitPos >= 0) {
            int byteLimit = this.bytePos;
            if (this.bitPos < byteLimit || this.bitPos == byteLimit && this.limit == 0) {
               valid = true;
            }
         }

         Preconditions.checkState(valid);
         break;
      }
   }
}

public final void skipBytes(int numBytes){
   boolean aligned;
   if(bitPos == 0){
      aligned = true;
   } else {
      aligned = false;
   }

   // Skipping whole bytes needs a byte-aligned position; the bound is checked after the move.
   Preconditions.checkState(aligned);
   bytePos += numBytes;
   checkPosition();
}
}
