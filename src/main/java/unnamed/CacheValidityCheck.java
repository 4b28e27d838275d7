/*
 * Decides whether a cached entry for one key may still be used: LOCAL scope always passes,
 * otherwise the entry looked up in the property's map must exist, be flagged valid and not be past
 * its expiry time.
 */
package unnamed;

import java.util.Map;

public final class CacheValidityCheck implements ScopeMarker {
    public final long key;
    public final ViewProperty property;

    public CacheValidityCheck(long j, ViewProperty viewProperty) {
        viewProperty.getClass();
        this.key = j;
        this.property = viewProperty;
    }

    @Override
    public final boolean isValid() {
        ViewProperty viewProperty = this.property;
        if ((CacheScope) viewProperty.scope == CacheScope.LOCAL) {
            return true;
        }
        CacheEntry cacheEntry = (CacheEntry) ((Map) viewProperty.entries).get(this.key);
        if (cacheEntry == null) {
            return false;
        }
        if (!cacheEntry.valid) {
            return false;
        }
        ((FilterContext) viewProperty.context).getClass();
        // Expiry is inclusive, so an entry whose expiresAt equals the current millisecond still
        // counts as valid.
        if (System.currentTimeMillis() <= cacheEntry.expiresAt()) {
            return true;
        }
        return false;
    }
}
