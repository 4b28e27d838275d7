/*
 * The static initializer sets defaultContainer to 0, builds a TranslationPair from a set holding
 * only LocaleKey.DEFAULT, and copies its forward and reverse maps into local HashMaps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class TranslationMaps {
    public static final int defaultContainer;

    static {
        defaultContainer = 0;
        final TranslationPair maps = TranslationPairs.toMapPair(Collections.singleton(LocaleKey.DEFAULT));

        final HashMap forwardMap = new HashMap<>();
        final HashMap reverseMap = new HashMap<>();
        forwardMap.putAll(maps.forward);
        reverseMap.putAll(maps.reverse);
    }
}
