/*
 * Set view over a CompactMap that shows either its entries or its keys. Each lookup, iteration and
 * removal first asks the map for a delegate Map and, when one exists, forwards to that map's own
 * entry or key set. Otherwise the view works directly on the compact map's key, value and entry
 * arrays. Size and clear go straight to the map, and the view holds no data besides the map and
 * kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// kind 0 is the entry set view, any other kind the key set view
public final class MapCollectionView extends AbstractSet {
    public final CompactMap map;
    public final byte kind;

    public MapCollectionView(CompactMap compactMap, byte kind) {
        super();
        this.kind = kind;
        this.map = compactMap;
    }

    @Override
    public final boolean contains(Object obj) {
        byte kind = this.kind;
        CompactMap compactMap = this.map;
        switch (kind) {
            case 0:
                Map delegate = compactMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = compactMap.indexOfKey(entry.getKey());
                    // An entry matches only if its key is present and the value stored at that
                    // index is equal under Objects.equals, so null values compare without
                    // throwing.
                    if (index != -1 && Objects.equals(compactMap.valuesArray()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return compactMap.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        CompactMap compactMap = this.map;
        switch (kind) {
            case 0:
                Map delegate = compactMap.delegateOrNull();
                // The iterator kinds are swapped relative to the view: the entry view builds a
                // CompactMapIterator of kind 1, and the key view uses kind 0.
                return delegate != null ? delegate.entrySet().iterator() : new CompactMapIterator(compactMap, (byte) 1);
            default:
                Map keyDelegate = compactMap.delegateOrNull();
                return keyDelegate != null ? keyDelegate.keySet().iterator() : new CompactMapIterator(compactMap, (byte) 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte kind = this.kind;
        CompactMap compactMap = this.map;
        switch (kind) {
            case 0:
                Map delegate = compactMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // When needsAllocation reports true, the entry is treated as absent and nothing is
                // changed.
                if (compactMap.needsAllocation()) {
                    return false;
                }
                int mask = compactMap.tableMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = compactMap.table;
                Objects.requireNonNull(table);
                // removeEntry matches both key and value against the table and returns the freed
                // index, or -1 when no pair matched.
                int entryIndex = HashTables.removeEntry(key, value, mask, table, compactMap.entriesArray(), compactMap.keysArray(), compactMap.valuesArray());
                if (entryIndex == -1) {
                    return false;
                }
                // The freed slot is refilled from the last entry, then count drops by one and
                // modCount grows by 32, for example from 64 to 96.
                compactMap.moveLastEntryTo(entryIndex, mask);
                compactMap.count--;
                compactMap.modCount += 32;
                return true;
            default:
                Map keyDelegate = compactMap.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(obj);
                }
                // Key removal reports success unless removeKey returns the NOT_FOUND sentinel.
                return compactMap.removeKey(obj) != CompactMap.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        CompactMap compactMap = this.map;
        switch (kind) {
            case 0:
                return compactMap.size();
            default:
                return compactMap.size();
        }
    }

    @Override
    public final void clear() {
        byte kind = this.kind;
        CompactMap compactMap = this.map;
        switch (kind) {
            case 0:
                compactMap.clear();
                break;
            default:
                compactMap.clear();
                break;
        }
    }
}
