/*
 * Wraps a CacheKeyParts as a modifier factory whose equality and hash depend on the key alone, so
 * wrappers of equal keys compare equal; create builds a CacheInfo from the key's four parts.
 */
package unnamed;

public final class CacheKey4 extends ModifierFactory {
    public final CacheKeyParts key;
    public final CacheEntry entry;

    public CacheKey4(CacheKeyParts cacheKeyParts) {
        this.key = cacheKeyParts;
        CacheEntry cacheEntry;
        // When ImageComposable.isNullKey reports the key, no cache entry is created and entry
        // stays null.
        if (!ImageComposable.isNullKey(cacheKeyParts)) {
            cacheEntry = CacheEntryFactory.create();
            CacheEntry.attach(cacheEntry, cacheKeyParts);
        } else {
            cacheEntry = null;
        }
        this.entry = cacheEntry;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof CacheKey4) && this.key.equals(((CacheKey4) other).key));
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public CacheInfo create() {
        CacheKeyParts cacheKeyParts = this.key;
        return new CacheInfo(cacheKeyParts.first, cacheKeyParts.second, cacheKeyParts.third, cacheKeyParts.fourth);
    }
}
