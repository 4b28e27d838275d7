/*
 * String property whose parse and conversion steps pass strings through unchanged, with the cached
 * value in a volatile field so other threads see each write; getDefault returns cacheKey, so the
 * constructor's third argument is the default.
 */
package unnamed;

public final class CachedStringProperty extends BaseProperty {
    public volatile String cachedValue;

    public final String cacheKey;

    public CachedStringProperty(String key, AdCategory category, String cacheKey) {
        super(key, category);

        this.cacheKey = cacheKey;
    }

    @Override
    public Object getDefault() {
        return this.cacheKey;
    }

    @Override
    public Object fromString(String str) {
        return str;
    }

    @Override
    public Object toValue(Object obj) {
        return (String) obj;
    }

    @Override
    public Object getCachedValue() {
        return cachedValue;
    }

    @Override
    public void setCachedValue(Object val) {
        this.cachedValue = (String) val;
    }
}
