/*
 * Mutable record of one load: its start position, length, spec, URI and response headers, plus
 * progress counters that start at 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class LoadRequest {
    public long bytesLoaded;
    public long bytesRemaining;
    public long length;
    public long startPosition;
    public Map responseHeaders;
    public Uri uri;
    public LoadSpec dataSpec;

    public LoadRequest() {
    }

    public LoadRequest(long startPosition, LoadSpec loadSpec, long length) {
        this.startPosition = startPosition;
        this.dataSpec = loadSpec;
        // The URI is read from the spec, so loadSpec must not be null; the headers start as the
        // empty map.
        this.uri = loadSpec.uri;
        this.length = length;
        this.responseHeaders = MapConstants.EMPTY;
    }
}
