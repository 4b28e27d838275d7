/*
 * Gives Java callers static entry points onto Kotlin's collection functions (CollectionsKt,
 * ArraysKt), plus a few helpers built here: in-place filtering through an iterator, a two-element
 * insertion-ordered set and an unmodifiable copy. No method keeps state, and several names lead to
 * the same library call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers as the Java and Kotlin code here calls them. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * This is the same call as sizeOrDefault: a Collection gives its size, e.g. a list of 3 gives
     * 3, while an Iterable that isn't a Collection gives defaultSize.
     */
    public static int limitedSize(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int capacityFor(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static ArrayList toArrayList(Object[] elements) {
        // asList wraps the array and the ArrayList constructor copies it, so later changes to the
        // list don't reach the array.
        return new ArrayList(ArraysKt.asList(elements));
    }

    /** Removes each element for which the predicate answers removeWhen; true when any was removed. */
    public static boolean filterInPlace(Iterable iterable, Function1 predicate, boolean removeWhen) {
        boolean removed = false;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // The cast unboxes the predicate's Boolean; with removeWhen false, elements the
            // predicate rejects are removed, so only matches stay.
            if (((Boolean) predicate.invoke(iterator.next())) == removeWhen) {
                // Removing through the iterator avoids a ConcurrentModificationException, but the
                // iterable's iterator must support remove.
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static Set newSetOf(int capacity, Object first, Object second) {
        // LinkedHashSet keeps insertion order; if first equals second, the set holds one element.
        Set set = new LinkedHashSet(capacity);
        set.add(first);
        set.add(second);
        return set;
    }

    public static List copyOf(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static List toImmutable(List list) {
        // The list is copied first, so later changes to the given list don't show through the
        // unmodifiable view.
        return Collections.unmodifiableList(new ArrayList(list));
    }

    public static void sortWith(Comparator comparator, List list) {
        // The argument order is reversed from CollectionsKt.sortWith, and the list is sorted in
        // place.
        CollectionsKt.sortWith(list, comparator);
    }
}
