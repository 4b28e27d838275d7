/*
 * Immutable value object for a cache request. It is copied field by field from a
 * CacheRequestBuilder, and toBuilder turns it back into a new builder with the same values, so a
 * caller can change one field and build again.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheRequest {
    public static final AtomicLong nextId = new AtomicLong();
    public final long timestamp;
    public final CacheKey cacheKey;
    public final Uri uri;
    /**
     * The Map is stored by reference in both directions, so a request and any builder made from it
     * share one headers map, and a change through either shows in both.
     */
    public final Map headers;
    public final long maxAge;
    public final long expiresAt;
    public final long staleAt;

    public CacheRequest(CacheRequestBuilder cacheRequestBuilder) {
        this.timestamp = cacheRequestBuilder.timestamp;
        this.cacheKey = cacheRequestBuilder.cacheKey;
        this.uri = cacheRequestBuilder.uri;
        this.headers = cacheRequestBuilder.headers;
        this.maxAge = cacheRequestBuilder.maxAge;
        this.expiresAt = cacheRequestBuilder.expiresAt;
        this.staleAt = cacheRequestBuilder.staleAt;
    }

    public final CacheRequestBuilder toBuilder() {
        // All seven fields are copied here. A field added to the class must also be added here and
        // in the constructor, or it is lost on a round trip through the builder.
        CacheRequestBuilder cacheRequestBuilder = new CacheRequestBuilder();
        cacheRequestBuilder.timestamp = this.timestamp;
        cacheRequestBuilder.cacheKey = this.cacheKey;
        cacheRequestBuilder.uri = this.uri;
        cacheRequestBuilder.headers = this.headers;
        cacheRequestBuilder.maxAge = this.maxAge;
        cacheRequestBuilder.expiresAt = this.expiresAt;
        cacheRequestBuilder.staleAt = this.staleAt;
        return cacheRequestBuilder;
    }
}
