package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map builders as the Java code here calls them. */
public final class MapConverter {
    private MapConverter() {
    }

    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map fromPairs(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map mutableMapOf(Pair[] pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    public static Map toMap(Pair[] pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    /** A copy of the map with the pair's key set to its value. */
    public static Map withEntry(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
