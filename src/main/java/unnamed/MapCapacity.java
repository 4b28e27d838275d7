package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

/** Kotlin's map helpers: the capacity a hash map needs for a number of entries, and one-entry maps. */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** The initial capacity that holds {@code expectedSize} entries without a rehash. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int forSize(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    /** An immutable map of the one pair. */
    public static Map singletonMapOf(Pair pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    public static Map mapOf(Pair pair) {
        return singletonMapOf(pair);
    }

    public static Map mapOfPair(Pair pair) {
        return singletonMapOf(pair);
    }

    public static Map createMap(Pair pair) {
        return singletonMapOf(pair);
    }
}
