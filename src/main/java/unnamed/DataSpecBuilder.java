/*
 * Mutable builder that collects request fields and turns them into a CacheKey.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DataSpecBuilder {
    public long absoluteStreamPosition;
    public byte[] httpBody;
    public int httpFlags;
    public byte httpMethod;
    public String key;
    public Map httpRequestHeaders;
    public long length;
    public long position;
    public Uri uri;

    /**
     * Only uri is checked; every other field keeps its zero or null default if never set and is
     * passed through as is.
     */
    public final CacheKey build() {
        Checks.checkSet(this.uri, "The uri must be set.");
        return new CacheKey(this.uri, this.absoluteStreamPosition, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position, this.length, this.key, this.httpFlags);
    }
}
