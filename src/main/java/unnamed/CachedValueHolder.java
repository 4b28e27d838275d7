/*
 * Holds a single CachedItem in a volatile field, so writes are visible across threads.
 */
package unnamed;

public final class CachedValueHolder {
   public volatile CachedItem value;
}
