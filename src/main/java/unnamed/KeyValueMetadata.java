/*
 * Keeps an ordered list of key/value pairs in one interleaved array. The indexed getters read pair
 * i, and indexOf scans linearly using equals. put overwrites the first match when a key is
 * single-valued; otherwise it appends, so keys flagged multiple can appear many times.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueMetadata extends MiscHelpers {

    /**
     * Number of stored pairs; array slots from 2 * size onward are unused capacity.
     */
    public int size;
    // Keys and values are stored interleaved: key at 2 * i, value at 2 * i + 1.
    public Object[] keysAndValues;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < this.size; i++) {
            sb.append(" '");
            sb.append(getEntry(i));
            sb.append("': ");
            sb.append(getValueAt(i));
        }
        sb.append(" }");
        return sb.toString();
    }

    @Override
    public final int getCount() {
        return this.size;
    }

    @Override
    public final Key getEntry(int i) {
        if (i >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return (Key) this.keysAndValues[i * 2];
    }

    @Override
    public final Object getValueAt(int i) {
        if (i >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return this.keysAndValues[(i * 2) + 1];
    }

    @Override
    public final Object findValue(Key key) {
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        // Only the first matching pair is used, and its value goes through key.type.cast before it
        // is returned.
        return key.type.cast(this.keysAndValues[(index * 2) + 1]);
    }

    public final void put(Key key, Object v) {
        int index;
        if (!key.multiple && (index = indexOf(key)) != -1) {
            this.keysAndValues[(index * 2) + 1] = v;
            return;
        }
        int i = this.size + 1;
        Object[] objArr = this.keysAndValues;
        int length = objArr.length;
        // Grows when the next pair would not fit: with size 2 and length 4, i is 3 and 6 > 4, so
        // the array doubles to 8.
        if (i + i > length) {
            int i2 = length + length;
            objArr = Arrays.copyOf(objArr, i2);
            this.keysAndValues = objArr;
        }
        int i3 = this.size;
        objArr[i3 + i3] = key;
        objArr[(i3 * 2) + 1] = v;
        this.size = i3 + 1;
    }

    public final int indexOf(Key key) {
        for (int i = 0; i < this.size; i++) {
            if (this.keysAndValues[i * 2].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
