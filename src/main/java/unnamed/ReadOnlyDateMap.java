/*
 * Read-only Map view over a delegate keyed by LocalDate with StreakDayStats values. Lookups check
 * the argument's type first and answer false or null for any other type without asking the
 * delegate. size, isEmpty, keySet, values and entrySet pass straight through, and each mutating
 * method declared here throws UnsupportedOperationException.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyDateMap implements Map, KMappedMarker {
    /**
     * Stored as given and not copied here, so the view shows later changes made to this map.
     */
    public final Map delegate;

    public ReadOnlyDateMap(Map delegate) {
        this.delegate = delegate;
    }


    @Override
    public final boolean containsKey(Object key) {
        // A key of another type gives false; for example, a String key is never passed to the
        // delegate.
        if (!(key instanceof LocalDate)) return false;
        return this.delegate.containsKey((LocalDate) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Values get the same type check: anything other than StreakDayStats answers false.
        if (!(value instanceof StreakDayStats)) return false;
        return this.delegate.containsValue((StreakDayStats) value);
    }

    /**
     * Map's default mutators are overridden too, so they throw here instead of falling back to put
     * or remove.
     */
    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object get(Object key) {
        // A key that is not a LocalDate returns null, the same answer as an absent key.
        if (!(key instanceof LocalDate)) return null;
        return this.delegate.get((LocalDate) key);
    }

    @Override
    public final Set keySet() {
        // The delegate's key set is returned as it is, with no wrapper added in this class; values
        // and entrySet do the same.
        return delegate.keySet();
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Collection values() {
        return delegate.values();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Set entrySet() {
        return delegate.entrySet();
    }

    @Override
    public final Object compute(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * With no argument, Kotlin's empty map becomes the delegate.
     */
    public ReadOnlyDateMap() {
        this(MapsKt.emptyMap());
    }
}
