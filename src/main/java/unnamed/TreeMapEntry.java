/*
 * Map.Entry for a yeg-owned map, ordered by key alone, while equals and hashCode follow the
 * Map.Entry contract over both key and value. setValue notifies the owner through f before
 * replacing the value.
 */
package unnamed;

import java.util.Map;

public final class TreeMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final yeg owner;
    
    @Override
    public final int compareTo(final Object o) {
        // Assumes the other object is a TreeMapEntry: a different type throws ClassCastException,
        // and a null key on this entry throws NullPointerException.
        final Comparable comparable = ((TreeMapEntry)o).key;
        return this.key.compareTo(comparable);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof Map.Entry
                && (this.key == null ? ((Map.Entry)o).getKey() == null : this.key.equals(((Map.Entry)o).getKey()))
                && (this.value == null ? ((Map.Entry)o).getValue() == null : this.value.equals(((Map.Entry)o).getValue())));
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, with 0 for null, which keeps it in line with equals:
        // entries with equal keys and values hash the same.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }
    
    @Override
    public final Object setValue(final Object value) {
        this.owner.f();
        final Object value2 = this.value;
        this.value = value;
        return value2;
    }
    
    @Override
    public final String toString() {
        final String value = String.valueOf(this.key);
        // Produces key=value, sizing the builder for both strings plus the separator.
        return HashUtils.v(new StringBuilder(value.length() + 1 + String.valueOf(this.value).length()), value, "=", String.valueOf(this.value));
    }
    
    public TreeMapEntry(final yeg owner, final Comparable key, final Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
