/*
 * A typed value holding a string under type id 3. It orders by length and then by text, and prints
 * itself wrapped in double quotes.
 */
package unnamed;

import java.util.Objects;

public final class QuotedString extends TypedValue {

    public final String value;

    public QuotedString(String str) {
        this.value = str;
    }

    @Override
    public final int typeId() {
        return 3;
    }

    @Override
    public final int compareTo(Object obj) {
        TypedValue other = (TypedValue) obj;
        // Values of another type order by type id alone: against id 1 this returns 2, so the
        // string sorts after it.
        if (other.typeId() != 3) {
            return 3 - other.typeId();
        }
        String otherValue = ((QuotedString) other).value;
        int length = otherValue.length();
        String ownValue = this.value;
        // Shorter strings sort first regardless of content, so "z" precedes "ab"; only equal
        // lengths fall back to String.compareTo.
        if (ownValue.length() != length) {
            return ownValue.length() - otherValue.length();
        }
        return ownValue.compareTo(otherValue);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && QuotedString.class == object.getClass()) {
            return this.value.equals(((QuotedString) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing in the type id still gives equal hashes for equal values, since equals requires
        // the exact same class and value.
        return Objects.hash(3, this.value);
    }

    @Override
    public final String toString() {
        String str = this.value;
        return StringFormatter.appendAll(new StringBuilder(str.length() + 2), "\"", str, "\"");
    }
}
