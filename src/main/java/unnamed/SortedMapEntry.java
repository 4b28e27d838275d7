/*
 * Key/value pair for an ordered map. Entries sort by key and compare and hash as the Map.Entry
 * contract requires, and every value change first asks the owning map whether it may be modified.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable
{
    public final EntryOwnerMap owner;
    public final Comparable key;
    public Object value;
    
    public SortedMapEntry(final EntryOwnerMap owner, final Comparable key, final Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final int compareTo(final Object o) {
        // Both keys must be non-null and mutually comparable; comparing with anything other than a
        // SortedMapEntry throws ClassCastException.
        return ((Comparable)this.getKey()).compareTo(((SortedMapEntry)o).getKey());
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equals any Map.Entry, not only this class, when the keys match and the values match,
        // with two nulls counting as equal, so it mixes with other entry types in sets.
        if (o != this) {
            if (o instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry)o;
                final Object key = this.key;
                final Object key2 = entry.getKey();
                boolean b;
                if (key == null) {
                    b = (key2 == null);
                }
                else {
                    b = key.equals(key2);
                }
                if (b) {
                    final Object value = this.value;
                    final Object value2 = entry.getValue();
                    boolean b2;
                    if (value == null) {
                        b2 = (value2 == null);
                    }
                    else {
                        b2 = value.equals(value2);
                    }
                    if (b2) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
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
        final Comparable key = this.key;
        int hashCode;
        if (key == null) {
            hashCode = 0;
        }
        else {
            hashCode = key.hashCode();
        }
        final Object value = this.value;
        int hashCode2;
        if (value == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = value.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0, follows the Map.Entry rule and
        // stays consistent with equals; key "a" with value "a" gives 0.
        return hashCode ^ hashCode2;
    }
    
    @Override
    public final Object setValue(final Object value) {
        // The owner is checked before writing, so if checkMutable throws, the old value stays in
        // place.
        this.owner.checkMutable();
        final Object value2 = this.value;
        this.value = value;
        return value2;
    }
    
    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
