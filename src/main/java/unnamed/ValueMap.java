/*
 * ConfigResult that keeps the given LinkedHashMap by reference, so later changes to it show
 * through.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ValueMap implements ConfigResult {

    public final LinkedHashMap values;

    public ValueMap(final LinkedHashMap values) {
        this.values = values;
    }
}
