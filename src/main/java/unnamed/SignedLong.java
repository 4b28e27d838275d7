/*
 * Long wrapper ordered by sign first, then by magnitude, with non-negative values sorting before
 * negative ones. equals and hashCode use the raw value.
 */
package unnamed;

import java.util.Objects;

public final class SignedLong extends OrderedValue {
    public final long value;

    public SignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int sign() {
        return this.value >= 0 ? 0 : 1;
    }

    @Override
    public final int compareTo(Object o) {
        OrderedValue that = (OrderedValue) o;
        if (sign() != that.sign()) {
            return sign() - that.sign();
        }
        // With the same sign, magnitude decides: -1 sorts before -5 and 2 before 7. The other
        // value must be a SignedLong here.
        return Long.compare(Math.abs(value), Math.abs(((SignedLong) that).value));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SignedLong that = (SignedLong) o;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sign(), value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
