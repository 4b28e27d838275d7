/*
 * Wraps a float price with value equality and ordering, plus static helpers for formatting and
 * zero checks.
 */
package unnamed;

import java.util.Arrays;

public final class Price implements Comparable {
    public final float value;

    public static String describe(float f) {
        return StringFormatter.concat("Price(value=", f, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equality
        // consistent with hashCode and compareTo.
        if (obj instanceof Price) {
            float other = ((Price) obj).value;
            if (Float.compare(this.value, other) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }

    public Price(float value) {
        this.value = value;
    }

    public static final String formatValue(float f) {
        // Values of 10000 or more lose their decimals, while smaller ones keep two: 12345.6 gives
        // "12346" and 9.5 gives "9.50". The default locale decides the decimal separator.
        return String.format(f >= 10000.0F ? "%.0f" : "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
    }

    public static final boolean isZero(float f) {
        // Uses ==, so -0.0 counts as zero here even though equals treats it as different from 0.0.
        return f == 0.0F;
    }

    @Override
    public final int compareTo(Object obj) {
        float other = ((Price) obj).value;
        return Float.compare(this.value, other);
    }
}
