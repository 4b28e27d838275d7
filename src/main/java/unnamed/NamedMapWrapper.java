/*
 * Adds a name string to the map wrapper base and passes the offset calculator and map up.
 */
package unnamed;

import java.util.Map;

public final class NamedMapWrapper extends MapWrapperBase {
    public final String name;

    public NamedMapWrapper(String name, OffsetCalculator offsetCalculator, Map map) {
        super(offsetCalculator, map);
        this.name = name;
    }
}
