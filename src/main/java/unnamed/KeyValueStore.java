/*
 * Contract for a keyed store offering membership test, snapshot, string lookup and getOrPut with a
 * Function0 default.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface KeyValueStore {
    boolean contains(Object key);

    Map snapshot();

    Object lookup(String key);

    ValueSlot getOrPut(String key, Function0 defaultValue);
}
