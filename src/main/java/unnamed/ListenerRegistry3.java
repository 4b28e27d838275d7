/*
 * Holds one static, insertion-ordered LinkedHashMap that callers share as a cache.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ListenerRegistry3 {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
