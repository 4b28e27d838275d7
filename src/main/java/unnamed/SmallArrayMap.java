/*
 * Implements a Map over an elements array whose first count slots are in use. size, isEmpty,
 * equals and hashCode read that array directly, and entrySet serves a cached EntrySetView.
 * Mutating methods call checkMutable first. Lookups and removals split on the key: a null key goes
 * to findNullKey and any other key goes to FilterContext.rejectKey.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SmallArrayMap extends AbstractMap {

  /**
   * Built on the first entrySet() call and returned on later calls; volatile makes the stored
   * reference visible across threads.
   */
  public volatile EntrySetView entrySetCache;

  /** If true mutation is disabled. */
  public boolean immutable = false;

  /**
   * Null until ensureCapacity first allocates it, and null again after clear(); only the first
   * count slots hold entries.
   */
  public Object[] elements = null;
  public int count = 0;

  public final ArrayMapEntry firstEntry() {
    if (count <= 0) {
      throw new ArrayIndexOutOfBoundsException(0);
    }
    CanvasUtils.castEntry(elements[0]);
    return null;
  }

  public final void ensureCapacity(int minCapacity) {
    // A missing or empty array becomes a fresh one of at least 16 slots, so minCapacity 5 gives 16
    // and minCapacity 40 gives 40.
    if (elements == null || elements.length == 0) {
      elements = new Object[Math.max(16, minCapacity)];
      return;
    }

    if (minCapacity > elements.length) {
      // At least 50% growth
      int newLength = elements.length + (elements.length >> 1);
      // When 50% growth falls short, the requested size wins: length 20 grows to 30, but
      // minCapacity 45 gives 45.
      if (newLength - minCapacity < 0) {
        newLength = minCapacity;
      }
      if (newLength - 2147483639 > 0) {
        newLength = 2147483639;
      }
      elements = Arrays.copyOf(elements, newLength);
    }
  }

  // Probes the middle element when looking up a null key.
  public final void findNullKey() {
    int last = count - 1;
    if (last >= 0) {
      CanvasUtils.castEntry(elements[last >>> 1]);
      throw null;
    }
  }

  @Override
  public void clear() {
    checkMutable();

    // Clearing an empty map changes nothing; otherwise the array is dropped, and the next
    // ensureCapacity allocates a new one.
    if (count == 0) {
      return;
    }
    elements = null;
    count = 0;
  }

  @Override
  public boolean containsKey(Object key) {
    if (key == null) {
      findNullKey();
    } else {
      FilterContext.rejectKey();
    }
    return false;
  }

  public final void checkMutable() {
    if (!immutable) {
      return;
    }
    FilterContext.unsupported();
  }

  @Override
  public Set entrySet() {
    if (entrySetCache == null) {
      entrySetCache = new EntrySetView(this, (byte) 2);
    }
    return entrySetCache;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // if not another SmallArrayMap, fall back to the default
    if (!(obj instanceof SmallArrayMap)) {
      return super.equals(obj);
    }
    SmallArrayMap that = (SmallArrayMap) obj;

    // Two SmallArrayMaps match only with equal counts and equal elements slot by slot, so the same
    // distinct entries stored in a different order compare unequal.
    if (this.count != that.count) {
      return false;
    }

    Object[] thisElements = this.elements;
    Object[] thatElements = that.elements;
    for (int i = 0, size = count; i < size; i++) {
      if (!thisElements[i].equals(thatElements[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Object get(Object key) {
    if (key == null) {
      findNullKey();
      return null;
    }

    FilterContext.rejectKey();
    return null;
  }

  @Override
  public int hashCode() {
    // Adds up the element hashes, so slot order does not affect the result, and an empty map
    // hashes to 0.
    int hash = 0;
    for (int i = 0, size = count; i < size; ++i) {
      int keyHash = elements[i].hashCode();
      hash += keyHash;
    }
    return hash;
  }

  @Override
  public boolean isEmpty() {
    return count == 0;
  }

  @Override
  public Object put(Object key, Object value) {
    if (key == null) {
      checkMutable();
      throw null;
    }
    throw new ClassCastException();
  }

  @Override
  public void putAll(Map otherMap) {
    checkMutable();

    if (otherMap instanceof SmallArrayMap) {
      SmallArrayMap otherHashMap = (SmallArrayMap) otherMap;
      ensureCapacity(count + otherHashMap.count);
      // True whenever the other map has entries (counts 3 and 2 give 3 < 5), so a non-empty source
      // ends in the thrown castFailure.
      if (count < count + otherHashMap.count) {
        throw CollectionsStringsKt.castFailure(otherHashMap.elements[0]);
      }
    } else {
      ensureCapacity(count + otherMap.size());

      // Only the first entry is inspected; any entry ends the call.
      Iterator iter = otherMap.entrySet().iterator();
      if (iter.hasNext()) {
        Map.Entry otherEntry = (Map.Entry) iter.next();
        if (otherEntry.getKey() == null) {
          put(null, otherEntry.getValue());
          return;
        }
        FilterContext.rejectKey();
        return;
      }
      return;
    }
  }

  @Override
  public Object remove(Object objectToRemove) {
    checkMutable();

    if (objectToRemove == null) {
      findNullKey();
      return null;
    } else {
      FilterContext.rejectKey();
    }
    return null;
  }

  @Override
  public int size() {
    return count;
  }

}
