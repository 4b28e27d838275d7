/*
 * Read-only view of a map, compared and hashed by the map's contents.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UnmodifiableMapHolder {
    public static final UnmodifiableMapHolder EMPTY;
    public final Map map;

    static {
        // Shared holder for an empty map.
        EMPTY = new UnmodifiableMapHolder(new HashMap());
    }

    public UnmodifiableMapHolder(HashMap defaultHolder) {
        // The unmodifiable wrapper is a view, so later changes made through the original HashMap
        // still show through this holder.
        this.map = Collections.unmodifiableMap(defaultHolder);
    }

    @Override  // java.lang.Object
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof UnmodifiableMapHolder)) {
            return false;
        }

        // Two holders are equal when their maps have the same entries, even if they wrap different
        // HashMaps.
        return this.map.equals(((UnmodifiableMapHolder)object).map);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Delegates to the map so equal holders hash alike, as equals requires.
        return this.map.hashCode();
    }
}
