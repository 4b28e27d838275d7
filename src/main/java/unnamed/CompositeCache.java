/*
 * Two-level cache that reads from the primary store first and uses the fallback store only on a
 * miss. Removal clears a key from both stores.
 */
package unnamed;

public final class CompositeCache {
    public final PrimaryStore primary;
    public final FallbackStore fallback;

    public CompositeCache(PrimaryStore primary, FallbackStore fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    /**
     * A null from the primary counts as a miss, so whatever the fallback returns for the key, null
     * included, becomes the result.
     */
    public final CacheEntry get(CacheKey key) {
        CacheEntry entry = this.primary.get(key);
        if (entry == null) {
            return this.fallback.get(key);
        }
        return entry;
    }

    /**
     * Removes from both stores so a stale fallback entry cannot reappear after the primary entry
     * is gone.
     */
    public final void remove(int key) {
        this.primary.remove(key);
        this.fallback.remove(key);
    }
}
