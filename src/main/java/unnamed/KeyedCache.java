/*
 * Singleton holding a concurrent map of entries, plus one shared constant CacheKey.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedCache {
   public static final CacheKey EMPTY_KEY = new CacheKey("", (byte)7);
   public static final KeyedCache INSTANCE = new KeyedCache();
   public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
