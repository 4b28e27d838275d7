/*
 * clear, put, putAll, remove and mergeFrom each call ensureMutable first, so once mutable is false
 * they fail through FilterContext.throwUnsupported. mutableCopy returns a writable copy, and EMPTY
 * is one shared frozen instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Insertion-ordered map that rejects null keys and values and can be frozen.
 * byte[] keys and values are hashed and compared by content.
 */
public final class MutableFieldMap extends LinkedHashMap {

    /**
     * EMPTY is frozen in the static block right after it is built, so every caller of emptyMap
     * shares one instance that refuses writes.
     */
    public static final MutableFieldMap EMPTY;
    static {
        MutableFieldMap map = new MutableFieldMap();
        EMPTY = map;
        map.mutable = false;
    }

    public static MutableFieldMap emptyMap() {
        return EMPTY;
    }

    public boolean mutable;

    public MutableFieldMap() {
        mutable = true;
    }

    /**
     * This constructor leaves mutable at its default of false, so a map built from another one
     * starts frozen; mutableCopy sets the flag afterwards.
     */
    public MutableFieldMap(Map initial) {
        super(initial);
    }

    public final void ensureMutable() {
        if (!mutable) FilterContext.throwUnsupported();
    }

    public final void makeImmutable() {
        mutable = false;
    }

    public final boolean isMutable() {
        return mutable;
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        // Calling getClass throws NullPointerException on a null key or value before anything is
        // stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map values) {
        ensureMutable();
        // Every entry is checked for null before any is copied, so a null found part way through
        // leaves this map unchanged.
        for (Object key : values.keySet()) {
            key.getClass();
            values.get(key).getClass();
        }
        super.putAll(values);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    public final void mergeFrom(MutableFieldMap other) {
        ensureMutable();
        if (other.isEmpty()) return;
        putAll(other);
    }

    @Override
    public Set entrySet() {
        if (isEmpty()) return Collections.EMPTY_SET;
        return super.entrySet();
    }

    @Override
    public int hashCode() {
        // Each entry adds key hash XOR value hash to the sum, with byte[] hashed by content
        // through objectHashCode.
        int result = 0;
        for (Object entrySet : entrySet()) {
            Map.Entry entry = (Map.Entry) entrySet;
            result += objectHashCode(entry.getKey()) ^ objectHashCode(entry.getValue());
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map)) return false;
        if (this == object) return true;

        Map other = (Map) object;
        if (size() != other.size()) return false;
        for (Object entrySet : entrySet()) {
            Map.Entry entry = (Map.Entry) entrySet;
            if (!other.containsKey(entry.getKey())) return false;
            Object lhs = entry.getValue();
            Object rhs = other.get(entry.getKey());

            // Only values that are byte[] on both sides are compared by content; other values use
            // lhs.equals, and keys are looked up through other.containsKey.
            if (lhs instanceof byte[] && rhs instanceof byte[]) {
                if (!Arrays.equals((byte[]) lhs, (byte[]) rhs)) {
                    return false;
                }
            } else {
                if (!lhs.equals(rhs)) return false;
            }
        }
        return true;
    }

    public static int objectHashCode(Object object) {
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            int len = bytes.length;
            int hash = ByteArrayHashes.hash(len, bytes, 0, len);
            // A content hash of 0 becomes 1, and a LazyField key or value is refused through
            // throwUnsupported.
            return hash == 0 ? 1 : hash;
        }
        if (!(object instanceof LazyField)) {
            return object.hashCode();
        }
        FilterContext.throwUnsupported();
        return 0;
    }

    public final MutableFieldMap mutableCopy() {
        // An empty source gives a fresh mutable map with no copying.
        if (isEmpty()) return new MutableFieldMap();
        MutableFieldMap clone = new MutableFieldMap(this);
        clone.mutable = true;
        return clone;
    }
}
