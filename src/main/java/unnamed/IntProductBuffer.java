/*
 * Holds an int array and a float buffer whose length is the product of all its entries. The
 * constructor multiplies values[0] by each later entry and then allocates the buffer; getValue
 * reads single entries back.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class IntProductBuffer {
    public float[] buffer;
    public int[] values;
    public int product;

    public IntProductBuffer(int[] values) {
        final int[] array = values;
        this.values = array;
        // An empty array has nothing to multiply, so construction fails here before any buffer
        // exists.
        if (array.length == 0) {
            Host.throwError("Empty array can't be reduced.");
            throw null;
        }
        int product2 = array[0];
        // The range 1..length-1 with step 1 covers every entry after the first; for a one-element
        // array it is empty and the product is just values[0].
        final IntRange intRange = new IntRange(1, values.length - 1, 1);
        final int last = intRange.b;
        final int step = intRange.c;
        int hasNext;
        if (step > 0) {
            hasNext = ((1 <= last) ? 1 : 0);
        }
        else {
            hasNext = ((1 >= last) ? 1 : 0);
        }
        int index = 1;
        while (hasNext != 0) {
            int hasNext2;
            int next;
            if ((next = index) != last) {
                hasNext2 = hasNext;
                next = next + step;
            }
            else {
                if (hasNext == 0) {
                    ExceptionHelper.throwNoSuchElementEmpty();
                    throw null;
                }
                hasNext2 = 0;
            }
            // For example, values {2, 3, 4} gives 2*3 = 6, then 6*4 = 24, so the buffer holds 24
            // floats; a zero entry gives an empty buffer, and an int overflow that wraps negative
            // makes the allocation throw.
            product2 *= values[index];
            index = next;
            hasNext = hasNext2;
        }
        this.product = product2;
        this.buffer = new float[product2];
    }

    public final float[] getBuffer() {
        return this.buffer;
    }

    public final int getValue(final int n) {
        return this.values[n];
    }
}
