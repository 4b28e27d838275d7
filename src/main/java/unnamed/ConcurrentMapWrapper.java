/*
 * Presents a Map backed by a ConcurrentHashMap with an initial capacity of 32. Every Map method
 * delegates straight to it. getOrPut adds an atomic compute-if-absent built from a Kotlin
 * Function0.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapWrapper implements Map, MutableMapMarker {
    /**
     * ConcurrentHashMap rejects null keys and values, so put, get or containsKey with null throw
     * NullPointerException here as well.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap(32);

    @Override
    public final int size() {
        return this.cache.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.cache.isEmpty();
    }

    @Override
    public final void clear() {
        this.cache.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.cache.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return this.cache.containsValue(obj);
    }

    @Override
    public final Object remove(Object obj) {
        return this.cache.remove(obj);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return this.cache.remove(obj, obj2);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return this.cache.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        // getClass acts as a null check, so a null map fails before anything is copied.
        map.getClass();
        this.cache.putAll(map);
    }

    @Override
    public final boolean equals(Object obj) {
        // The other map is asked to compare itself with the backing map, so this wrapper equals
        // any Map holding the same entries.
        return (obj instanceof Map) && obj.equals(this.cache);
    }

    @Override
    public final int hashCode() {
        return this.cache.hashCode();
    }

    @Override
    public final String toString() {
        return "ConcurrentMapJvm by " + this.cache;
    }

    @Override
    public final Set keySet() {
        // The key, value and entry views are live views of the backing map, so a change made
        // through either side shows in the other.
        Set setKeySet = ((AbstractMap) this.cache).keySet();
        setKeySet.getClass();
        return setKeySet;
    }

    @Override
    public final Collection values() {
        Collection<Object> values = this.cache.values();
        values.getClass();
        return values;
    }

    @Override
    public final Set entrySet() {
        Set setEntrySet = this.cache.entrySet();
        setEntrySet.getClass();
        return setEntrySet;
    }

    @Override
    public final Object get(Object obj) {
        return this.cache.get(obj);
    }

    public final Object getOrPut(Object obj, Function0 function0) {
        // The adapters turn function0 into the mapping function. ConcurrentHashMap runs it
        // atomically, so concurrent callers for the same absent key share one stored value. If the
        // factory returns null, nothing is stored and null is returned.
        return this.cache.computeIfAbsent(obj, new JavaFunctionAdapter(new LambdaAdapter(function0, (byte) 1), (byte) 1));
    }
}
