/*
 * Holds an immutable byte sequence as one whole array that starts at index 0 and spans its full
 * length. Indexing, hashing, copying and writing read that array directly. substring returns
 * either a SlicedBytes over the same array with a start and length, or the shared EMPTY instance
 * for an empty range.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayString extends ImmutableBytes {

    /**
     * Stored as the reference passed to the constructor, so later changes the caller makes to that
     * array show through.
     */
    public final byte[] bytes;

    public ByteArrayString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int partialHash(int hash, int length) {
        // Folds bytes 0 to length-1 into the running hash passed in.
        return HashUtil.partialHash(hash, this.bytes, 0, length);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ImmutableBytes substring(int start, int end) {
        // checkRange checks start and end against the array length and returns the length of the
        // slice.
        int length = ImmutableBytes.checkRange(start, end, this.bytes.length);
        if (length == 0) {
            return ImmutableBytes.EMPTY;
        }
        return new SlicedBytes(this.bytes, start, length);
    }

    @Override
    public final void copyTo(byte[] target, int length) {
        // Both arrays are read and written from index 0, so target must hold at least length bytes
        // or arraycopy throws.
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    @Override
    public final void writeTo(ByteOutput output) throws HttpStatusException {
        byte[] data = this.bytes;
        output.write(data, 0, data.length);
    }

    @Override
    public final boolean contentEquals(ImmutableBytes other) {
        if (other instanceof ByteArrayString) {
            // Arrays.equals also compares lengths, so arrays of different sizes are never equal.
            return Arrays.equals(this.bytes, ((ByteArrayString) other).bytes);
        }
        boolean isSliced = other instanceof SlicedBytes;
        if (isSliced) {
            int otherSize = other.size();
            int length = this.bytes.length;
            if (length > otherSize) {
                throw new IllegalArgumentException("Length too large: " + length + length);
            }
            if (length <= other.size()) {
                if (other instanceof ByteArrayString) {
                    return ImmutableBytes.regionEquals(0, 0, length, this.bytes, ((ByteArrayString) other).bytes);
                }
                if (isSliced) {
                    SlicedBytes sliced = (SlicedBytes) other;
                    byte[] otherBytes = SlicedBytes.arrayOf(sliced);
                    // The slice is read from its own offset in its backing array and compared with
                    // this array from index 0, over this array's length.
                    return ImmutableBytes.regionEquals(0, SlicedBytes.offsetOf(sliced), length, this.bytes, otherBytes);
                }
                return other.substring(0, length).equals(substring(0, length));
            }
            CoroutineErrors.raiseIndex(CanvasUtils.describeRange("Ran off end of other: 0, ", length, other.size(), ", "));
            return false;
        }
        // Any other kind of sequence is asked to compare itself against this one, so that type's
        // rules decide.
        return other.contentEquals(this);
    }
}
