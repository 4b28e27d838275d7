/*
 * Wraps a string key as a value type whose equality, hash and text form all come from that key
 * alone.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        super();
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        // The key must be non-null, since both equals and hashCode call methods on it.
        return (this == other) || ((other instanceof OpaqueKey)) && (this.key.equals(((OpaqueKey) other).key));
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ArgumentValidator.describe("OpaqueKey(key=", this.key, ")");
    }
}
