/*
 * Presents the entries of one of two owner map types as a set. Kind 0 wraps an AsMapView, whose
 * entries come from its submap and whose removals go through the owning multimap. Any other kind
 * wraps a TransformedEntriesMap, whose entries are built lazily by mapping the source map's
 * entries. Size, emptiness and clearing all delegate to backingMap(). Bulk removal and retention
 * first try the generic routines and fall back to per-entry or key-based work when those throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends BaseSet {
    // 0: owner is an AsMapView, otherwise a TransformedEntriesMap
    public final byte kind;
    public final AbstractMap owner;

    /**
     * Fields are assigned after super(), so they are unset while the superclass constructor runs.
     */
    public MapEntrySet(AbstractMap owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Matches an entry only when its key maps to an equal value; a lookup that throws
     * ClassCastException or NullPointerException counts as absent.
     */
    public final boolean containsEntry(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Map map = this.backingMap();
            Object value = null;
            try {
                value = map.get(key);
            } catch (ClassCastException | NullPointerException e) {}
            // get returns null both for a missing key and for a key mapped to null, so a null
            // value matches only if containsKey confirms the key.
            if (Objects.equals(value, entry.getValue()) && (value != null || this.backingMap().containsKey(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Casts the owner according to kind, so an owner of the wrong type throws ClassCastException
     * here.
     */
    public final Map backingMap() {
        return switch (this.kind) {
            case 0 -> (AsMapView) this.owner;
            default -> (TransformedEntriesMap) this.owner;
        };
    }

    public final boolean removeEntry(Object o) {
        // Removes only when key and value both match, then deletes by key through the key set so
        // the backing map drops the mapping.
        if (this.contains(o) && o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            return this.backingMap().keySet().remove(entry.getKey());
        }
        return false;
    }

    @Override
    public final void clear() {
        this.backingMap().clear();
    }

    @Override
    public boolean contains(Object o) {
        return switch (this.kind) {
            case 0 -> {
                // Kind 0 asks the submap's entry set directly, treating lookup exceptions as not
                // found.
                Collection entries = ((AsMapView) this.owner).submap.entrySet();
                boolean found = false;
                try {
                    found = entries.contains(o);
                } catch (ClassCastException | NullPointerException e) {}
                yield found;
            }
            default -> this.containsEntry(o);
        };
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return (Iterator) switch (this.kind) {
            case 0 -> new AsMapEntryIterator((AsMapView) this.owner);
            default -> {
                TransformedEntriesMap transformed = (TransformedEntriesMap) this.owner;
                Iterator entries = transformed.fromMap.entrySet().iterator();
                // Each source entry is mapped on the fly as iteration proceeds, so no transformed
                // copy of the map is built.
                EntryMappingFunction mapper = new EntryMappingFunction(transformed.transformer, (byte) 1);
                yield new TransformingIterator(entries, mapper);
            }
        };
    }

    @Override
    public boolean remove(Object o) {
        return switch (this.kind) {
            case 0 -> {
                boolean z = false;
                // Removing an entry drops every value under its key: the collection is taken out
                // of the multimap, cleared, and its size subtracted from totalSize, so three
                // values lower totalSize by 3.
                if (contains(o)) {
                    Map.Entry entry = (Map.Entry) o;
                    Objects.requireNonNull(entry);
                    MapBackedMultimap multimap = ((AsMapView) this.owner).multimap;
                    Object key = entry.getKey();
                    Map map = multimap.map;
                    Object removed = null;
                    try {
                        removed = map.remove(key);
                    } catch (ClassCastException | NullPointerException e) {}
                    Collection values = (Collection) removed;
                    if (values != null) {
                        int size = values.size();
                        values.clear();
                        multimap.totalSize -= size;
                    }
                    // Reports true once the entry matched, even if the removal found no value
                    // collection.
                    z = true;
                }
                yield z;
            }
            default -> this.removeEntry(o);
        };
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            Objects.requireNonNull(collection);
            return SetOperations.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException unsupportedOperationException) {
            // Fallback: removes each element one by one, and the result is true if any single
            // removal changed the set.
            Iterator iterator = collection.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                changed |= this.remove(iterator.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            Objects.requireNonNull(collection);
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unsupportedOperationException) {
            // Fallback: gathers the keys of argument entries that are present, then keeps only
            // those keys, so entries whose key or value differs are dropped.
            int size = collection.size();
            HashSet keys = new HashSet<>(CapacityUtils.mapCapacity(size));
            for (Object next : collection) {
                if (this.contains(next) && next instanceof Map.Entry) {
                    keys.add(((Map.Entry) next).getKey());
                }
            }
            return this.backingMap().keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        // The entry count equals the backing map's size, one entry per key.
        return this.backingMap().size();
    }
}
