/*
 * Static forwards to Kotlin's ArraysKt and CollectionsKt. Java callers can use these helpers
 * without Kotlin's extension syntax. The helpers keep no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's array helpers as the Java and Kotlin code here calls them. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static List mutableListOf(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List toMutableList(Object[] elements) {
        return ArraysKt.toMutableList(elements);
    }

    /** Joins the bytes with separator, between prefix and nothing (null prefix is empty). */
    public static String joinToString(byte[] bytes, CharSequence separator, CharSequence prefix, int defaultsMask) {
        // For the bytes {1, 2}, the separator ", " and the prefix "[", the result is "[1, 2". The
        // limit of -1 means the list is never cut short, so "..." never appears.
        return ArraysKt.joinToString(bytes, separator, prefix == null ? "" : prefix, "", -1, "...", null);
    }

    public static boolean containsInt(int element, int[] elements) {
        return ArraysKt.contains(elements, element);
    }

    public static boolean containsString(String element, String[] elements) {
        return ArraysKt.contains(elements, element);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static ArrayList toArrayList(Object[] elements) {
        // asList wraps the array, and copying it into a new ArrayList gives a list that can grow
        // and no longer writes through to the array.
        return new ArrayList(ArraysKt.asList(elements));
    }

    public static Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }
}
