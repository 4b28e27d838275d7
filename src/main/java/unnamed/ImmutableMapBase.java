/*
 * Read-only Map base whose mutators all throw UnsupportedOperationException, while containsKey and
 * getOrDefault are derived from the abstract get. equals, hashCode and toString are handed to
 * helpers working over the map or its entry set. Instances come from MapBuilder, either through
 * builder() or filled from another map by copyOf. Serialization swaps in a SerializedForm through
 * writeReplace, and readObject refuses to read an instance directly.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMapBase implements Map, Serializable {

    public static MapBuilder builder() {
        // Starts the builder with a capacity hint of 4.
        return new MapBuilder(4);
    }

    public static ImmutableMapBase copyOf(Map map) {
        // An existing instance is reused as is, unless it also implements SortedMap, in which case
        // it is rebuilt.
        if ((map instanceof ImmutableMapBase) && !(map instanceof SortedMap)) {
            return (ImmutableMapBase) map;
        }
        Set entries = map.entrySet();
        int size = 4;
        // entrySet returns a Set, which is always a Collection, so the default of 4 is always
        // replaced by the entry count.
        if (entries instanceof Collection) {
            size = ((Collection) entries).size();
        }
        MapBuilder mapBuilder = new MapBuilder(size);
        mapBuilder.addEntries(entries);
        return mapBuilder.build(true);
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Rejects direct deserialization, so an instance is only restored from the form that
        // writeReplace produces.
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return immutableValues().contains(obj);
    }

    public abstract ImmutableSetOfEntries immutableEntrySet();

    @Override
    public final boolean equals(Object obj) {
        return CommonUtils4.mapEquals(obj, this);
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // A null lookup result falls back to the caller's default.
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        return CommonUtils.computeSetHashCode(immutableEntrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    public abstract ImmutableSetOfKeys immutableKeySet();

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return CommonUtils4.mapToString(this);
    }

    public Object writeReplace() {
        return new SerializedForm(this);
    }

    public ImmutableCollection immutableValues() {
        // Works only on ImmutableMapImpl instances. The values are read as the key set of that
        // map's valueHolder.
        return ((ImmutableMapImpl) this).valueHolder.immutableKeySet();
    }
}
