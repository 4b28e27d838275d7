package unnamed;

import java.util.LinkedHashMap;

/**
 * Shared holder: the lock and the cache are static, so all instances share them, while each
 * instance gets its own factory and callback.
 */
public final class SharedState {

    public static final Object LOCK = new Object();
    public static final LinkedHashMap cache = new LinkedHashMap();
    public final TaggedFactory factory = new TaggedFactory((byte) 6);
    public final TaggedCallback callback = new TaggedCallback((byte) 13);
}
