/*
 * Collects key/value pairs of four types, keeping keys and values in parallel arrays with one size
 * counter per type. For each type, keys[i] pairs with values[i] for every i below the size. When a
 * type is full, both of its arrays double in length together. Callers must first set every array
 * to a non-null array of non-zero length, because a length of zero doubles to zero and the
 * following write then goes out of bounds.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayBuilder {
    public int[] intKeys;
    public int[] intValues;
    public int intSize;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatSize;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringSize;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int boolSize;

    public final void appendFloat(int key, float value) {
        // Growth example: with a length of 4 and a size of 4, both arrays are copied to a length
        // of 8 and the existing entries are kept.
        if(this.floatSize >= this.floatKeys.length) {
            this.floatKeys = Arrays.copyOf(this.floatKeys, this.floatKeys.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }

        this.floatKeys[this.floatSize] = key;
        // The post-increment returns the old size, so the value lands at the same index as the key
        // just written.
        int index = this.floatSize++;
        this.floatValues[index] = value;
    }

    public final void appendInt(int key, int value) {
        if(this.intSize >= this.intKeys.length) {
            this.intKeys = Arrays.copyOf(this.intKeys, this.intKeys.length * 2);
            this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
        }

        this.intKeys[this.intSize] = key;
        int index = this.intSize++;
        this.intValues[index] = value;
    }

    public final void appendString(int key, String value) {
        if(this.stringSize >= this.stringKeys.length) {
            this.stringKeys = Arrays.copyOf(this.stringKeys, this.stringKeys.length * 2);
            this.stringValues = Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
        }

        this.stringKeys[this.stringSize] = key;
        int index = this.stringSize++;
        this.stringValues[index] = value;
    }

    public final void appendBoolean(int key, boolean value) {
        if(this.boolSize >= this.boolKeys.length) {
            this.boolKeys = Arrays.copyOf(this.boolKeys, this.boolKeys.length * 2);
            this.boolValues = Arrays.copyOf(this.boolValues, this.boolValues.length * 2);
        }

        this.boolKeys[this.boolSize] = key;
        int index = this.boolSize++;
        this.boolValues[index] = value;
    }
}
