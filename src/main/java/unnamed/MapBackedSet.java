/*
 * Final subtype that passes its source and map straight to MapBackedBase.
 */
package unnamed;

import java.util.Map;

public final class MapBackedSet extends MapBackedBase {
    public MapBackedSet(MapSource source, Map map) {
        super(source, map);
    }

}
