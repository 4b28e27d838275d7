/*
 * Keeps per-dispatcher counts and a list of dispatchers, both guarded by one lock. getCount
 * returns 0 for a dispatcher with no entry. The lock covers only fetching the iterator, not the
 * walk over items that follows.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ObservableCounter implements Iterable<ObserverDispatcher> {
    public final Object lock = new Object();
    public final HashMap<ObserverDispatcher, Integer> counts = new HashMap<>();
    public Set<ObserverDispatcher> keys;
    public List<ObserverDispatcher> items;

    public ObservableCounter() {
        // Both start as empty immutable collections, so iterating a new instance yields nothing.
        this.keys = Collections.emptySet();
        this.items = Collections.emptyList();
    }

    public final int getCount(ObserverDispatcher dispatcher) {
        synchronized(this.lock) {
            int count = this.counts.containsKey(dispatcher) ? (Integer)this.counts.get(dispatcher) : 0;
            return count;
        }
    }

    @Override
    public final Iterator<ObserverDispatcher> iterator() {
        synchronized(this.lock) {
            Iterator<ObserverDispatcher> iterator = this.items.iterator();
            return iterator;
        }
    }
}
