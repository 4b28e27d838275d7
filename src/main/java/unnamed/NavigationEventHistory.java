/*
 * Snapshot of a navigation stack: entries behind, an optional current entry, entries ahead, and an
 * index. The three parts are joined lazily into one cached list. Equality, hashing and printing
 * each use that joined list together with the index.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class NavigationEventHistory {
    /**
     * Null until mergedHistory() first runs; after that the cached list is returned without
     * rebuilding.
     */
    public MutableParamList mergedCache;
    public final NavigationEntry current;
    public final List backEntries;
    public final List forwardEntries;
    public final int currentIndex;

    public NavigationEventHistory(NavigationEntry navigationEntry, List list, List list2, int i) {
        this.current = navigationEntry;
        this.backEntries = list;
        this.forwardEntries = list2;
        this.currentIndex = i;
    }

    public NavigationEventHistory() {
        this(null, EmptyList.INSTANCE, EmptyList.INSTANCE, -1);
    }

    /**
     * Order is back entries, then current if present, then forward entries; for example, back [A],
     * current B and forward [C] give [A, B, C].
     */
    public final List mergedHistory() {
        MutableParamList mutableParamList = this.mergedCache;
        if (mutableParamList == null) {
            MutableParamList builder = kotlin.collections.a.b();
            builder.addAll(this.backEntries);
            NavigationEntry navigationEntry = this.current;
            if (navigationEntry != null) {
                builder.add(navigationEntry);
            }
            builder.addAll(this.forwardEntries);
            mutableParamList = kotlin.collections.a.a(builder);
            this.mergedCache = mutableParamList;
        }
        mutableParamList.getClass();
        return mutableParamList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        // Only the merged list and the index count, so back [A, B] with no current equals back [A]
        // with current B when the indices match.
        return this.currentIndex == navigationEventHistory.currentIndex && mergedHistory().equals(navigationEventHistory.mergedHistory());
    }

    @Override
    public final int hashCode() {
        return (this.currentIndex * 31) + mergedHistory().hashCode();
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + mergedHistory() + ')';
    }
}
