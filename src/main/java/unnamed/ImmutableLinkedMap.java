/*
 * LinkedHashMap with a freeze flag: every put, putAll, remove and clear first runs checkMutable,
 * which calls m67.x() when mutable is false. Keys and values are checked for null before
 * insertion. hashCode hashes byte-array keys and values by content, and equals compares byte-array
 * values with Arrays.equals. EMPTY is the shared frozen instance, and mutableCopy returns a copy
 * with the flag set.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {

    /**
     * Frozen by the static block right after construction, so every mutation on the shared
     * instance reaches m67.x().
     */
    public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
    /**
     * Set to true only by the no-argument constructor and by mutableCopy; the Map constructor
     * leaves it false.
     */
    public boolean mutable;

    static {
        ImmutableLinkedMap map = EMPTY;
        map.mutable = false;
    }

    public ImmutableLinkedMap() {
        mutable = true;
    }

    public final void checkMutable() {
        if (!mutable) {
            m67.x();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final ImmutableLinkedMap mutableCopy() {
        ImmutableLinkedMap copy;
        if (isEmpty()) {
            copy = new ImmutableLinkedMap();
        } else {
            copy = new ImmutableLinkedMap(this);
            // The Map constructor leaves mutable false, so a non-empty copy has to be unfrozen
            // here. An empty copy already gets true from the no-argument constructor.
            copy.mutable = true;
        }
        return copy;
    }

    public ImmutableLinkedMap(Map m) {
        super(m);
    }

    @Override
    public final Set entrySet() {
        // An empty map returns Collections.emptySet(), which cannot be modified, instead of the
        // live entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map other = (Map) obj;
        if (this == other) {
            return true;
        }
        if (size() != other.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!other.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = other.get(entry.getKey());
            // Content is compared only when both sides are byte[]. Any other pairing falls back to
            // value.equals, so a byte[] never equals a non-array.
            if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        Iterator it = entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            // Byte arrays are hashed by content, starting from their length; a zero hash becomes 1
            int keyHashCode;
            if (key instanceof byte[]) {
                byte[] bytes = (byte[]) key;
                int length = bytes.length;
                Charset charset = st6.a;
                keyHashCode = length;
                for (int index = 0; index < length; index++) {
                    // For the key {1, 2}: start at length 2, then 2 * 31 + 1 = 63, then 63 * 31 +
                    // 2 = 1955. An empty array ends at 0 and becomes 1.
                    keyHashCode = keyHashCode * 31 + bytes[index];
                }
                if (keyHashCode == 0) {
                    keyHashCode = 1;
                }
            } else {
                keyHashCode = key.hashCode();
            }
            Object value = entry.getValue();
            int valueHashCode = 1;
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                Charset charset = st6.a;
                int contentHash = length;
                for (int index = 0; index < length; index++) {
                    contentHash = contentHash * 31 + bytes[index];
                }
                if (contentHash != 0) {
                    valueHashCode = contentHash;
                }
            } else {
                valueHashCode = value.hashCode();
            }
            // Summing key ^ value over all entries follows the Map.hashCode rule, so a map without
            // arrays hashes like any other Map with the same entries.
            hashCode += keyHashCode ^ valueHashCode;
        }
        return hashCode;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = st6.a;
        // Null keys and values are rejected
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map from) {
        checkMutable();
        // Every pair is checked before super.putAll, so a null anywhere throws before any entry is
        // added.
        for (Object key : from.keySet()) {
            Charset charset = st6.a;
            key.getClass();
            from.get(key).getClass();
        }
        super.putAll(from);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
