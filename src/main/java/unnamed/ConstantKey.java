/*
 * Stateless singleton key: any two ConstantKey objects are equal, and every one hashes to the same
 * fixed value.
 */
package unnamed;

import java.util.Objects;

public final class ConstantKey implements KeyType {

    public static final ConstantKey INSTANCE = new ConstantKey();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof ConstantKey;
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every call gives the same hash, which keeps equal
        // instances hashing alike.
        return Objects.hash(new Object[]{Boolean.FALSE, Boolean.FALSE, (Object) null, Boolean.FALSE, Boolean.FALSE, (Object) null, (Object) null, (Object) null, (Object) null});
    }
}
