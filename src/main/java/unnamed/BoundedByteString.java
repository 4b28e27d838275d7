/*
 * Gives a read-only byte view over the slice [offset, offset + length) of a backing array kept by
 * the p22 superclass. The constructor checks the range through p22.b before storing it. Callers
 * choose between a(), which rejects out-of-range indexes, and f(), which only adds the offset.
 * Java serialization never writes this type: writeReplace copies the slice into a plain p22, and
 * readObject rejects any stream that names this class.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class BoundedByteString extends p22 {
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // The end bound is offset + length, so for offset 2 and length 3 the slice covers array
        // positions 2, 3 and 4 of the backing array.
        p22.b(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    /**
     * Because writeReplace always substitutes a p22, a stream that still carries this class was
     * not produced by it, so reading one fails.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
    }

    @Override
    public final byte a(int index) {
        int length = this.length;
        // negative when index < 0 or index >= length
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(se7.j(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(z50.l("Index > length: ", index, length, ", "));
        }
        int position = offset + index;
        return b[position];
    }

    @Override
    public final void d(byte[] bytes, int count) {
        // Copies from the start of the slice, not from position 0 of the backing array. Callers
        // must keep count within length, because nothing here checks it.
        System.arraycopy(b, offset, bytes, 0, count);
    }

    @Override
    public final int e() {
        return offset;
    }

    @Override
    public final byte f(int index) {
        // There is no bounds check here, so the caller must already know that 0 <= index < length.
        // Otherwise the read can reach bytes outside the slice that still lie inside the backing
        // array.
        int position = offset + index;
        return b[position];
    }

    @Override
    public final int size() {
        return length;
    }

    public Object writeReplace() {
        int size = size();
        byte[] bytes;
        if (size == 0) {
            // An empty slice reuses the shared lt6.b array instead of allocating a zero-length
            // copy.
            bytes = lt6.b;
        } else {
            bytes = new byte[size];
            d(bytes, size);
        }
        // The replacement holds an exact-size copy, so the bytes outside the slice are not
        // serialized.
        return new p22(bytes);
    }
}
