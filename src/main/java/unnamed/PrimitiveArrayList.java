/*
 * Every method switches on elementKind, handling int arrays in case 0 and falling through to float
 * handling after the switch. The array reference is kept, not copied, so later writes to it show
 * up in the list, and get boxes each element on demand. Lookups accept only the matching box type:
 * a Long passed to an int list, or a Double to a float list, is reported absent.
 */
package unnamed;

import java.util.RandomAccess;

// List view over a primitive array: kind 0 wraps an int[], any other kind a float[].
public final class PrimitiveArrayList extends r4 implements RandomAccess {
    public final byte elementKind;

    public final Object array;

    public PrimitiveArrayList (Object array, byte elementKind) {
        super(0);
        this.elementKind = elementKind;
        this.array = array;
    }

    @Override
    public final int a() {
        Object values = this.array;
        switch (this.elementKind) {
            case 0 -> {
                return ((int[])values).length;
            }
        };
        return ((float[])values).length;
    }

    @Override
    public final boolean contains(Object element) {
        Object values = this.array;
        switch (this.elementKind) {
            case 0 -> {
                boolean isInteger = element instanceof Integer;
                boolean found = false;
                if (isInteger) {
                    // Only Integer arguments are passed to wc0.q with the int array; anything else
                    // returns false without a search.
                    if (wc0.q(((Number)element).intValue(), (int[])values) != false) {
                        found = true;
                    }
                }
                return found;
            }
        };
        boolean found = false;
        if ((element instanceof Float) == false) {
            return found;
        }
        float floatValue = ((Number)element).floatValue();
        float[] floatArray = (float[])values;
        int i = 0;
        while (i < floatArray.length) {
            // Floats are matched by their bit patterns, so a NaN finds a stored NaN while 0.0f and
            // -0.0f do not match each other.
            if (Float.floatToIntBits(floatArray[i]) == Float.floatToIntBits(floatValue)) {
                found = true;
                break;
            }
            i++;
        }
        return found;
    }

    @Override
    public final Object get(int position) {
        Object values = this.array;
        switch (this.elementKind) {
            case 0 -> {
                // A position outside the array throws ArrayIndexOutOfBoundsException from the
                // array access.
                return Integer.valueOf(((int[])values)[position]);
            }
        };
        return Float.valueOf(((float[])values)[position]);
    }

    @Override
    public final int indexOf(Object target) {
        Object values = this.array;
        int notFoundIndex = -1;
        switch (this.elementKind) {
            case 0 -> {
                boolean isInteger = target instanceof Integer;
                int i = 0;
                if (isInteger) {
                    int intValue = ((Number)target).intValue();
                    int[] intArray = (int[])values;
                    i = 0;
                    // The forward scan returns the first match; for [4, 7, 4] and 4 the result is
                    // 0.
                    while (i < intArray.length) {
                        if (intValue == intArray[i]) {
                            return i;
                        } else {
                            i = i + 1;
                        }
                    }
                }
                return notFoundIndex;
            }
        };
        if ((target instanceof Float) == false) {
            return -1;
        }
        int index = 0;
        float floatValue = ((Number)target).floatValue();
        float[] floatArray = (float[])values;
        index = 0;
        while (index < floatArray.length) {
            // Uses the same bit-pattern comparison as contains, so indexOf and contains agree on
            // NaN and signed zeros.
            if (Float.floatToIntBits(floatArray[index]) == Float.floatToIntBits(floatValue)) {
                return index;
            } else {
                index++;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        Object values = this.array;
        switch (this.elementKind) {
            case 0 -> {
                boolean empty = false;
                if (((int[])values).length == 0) {
                    empty = true;
                }
                return empty;
            }
        };
        boolean empty = false;
        if (((float[])values).length == 0) {
            empty = true;
        }
        return empty;
    }

    @Override
    public final int lastIndexOf(Object target) {
        Object values = this.array;
        int notFoundIndex = -1;
        switch (this.elementKind) {
            case 0 -> {
                boolean isInteger = target instanceof Integer;
                int i = 0;
                if (isInteger) {
                    int intValue = ((Number)target).intValue();
                    int[] intArray = (int[])values;
                    // Scanning starts at the last slot and stops after checking index 0; for [4,
                    // 7, 4] and 4 the result is 2, and an empty array returns -1 without entering
                    // the loop.
                    i = intArray.length + -1;
                    if (i >= 0) {
                        for (;;){
                            int next = i + -1;
                            if (intValue == intArray[i]) {
                                return i;
                            }
                            if (next < 0) {
                                break;
                            }
                            i = next;
                        }
                    }
                }
                return notFoundIndex;
            }
        };
        if ((target instanceof Float) == false) {
            return -1;
        }
        int index = 0;
        float floatValue = ((Number)target).floatValue();
        float[] floatArray = (float[])values;
        // An empty float array gives -1 here, returning before the loop reads any element.
        index = floatArray.length + -1;
        if (index < 0) {
            return -1;
        }
        for (;;){
            // next is computed before the comparison so the loop can stop once index 0 has been
            // checked, without reading a negative index.
            int next = index + -1;
            if (Float.floatToIntBits(floatArray[index]) == Float.floatToIntBits(floatValue)) {
                return index;
            }
            if (next < 0) {
                break;
            }
            index = next;
        }
        return -1;
    }
}
