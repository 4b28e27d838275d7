/*
 * Pairs an OkHttp request with a CacheEntry3 listener; both fields are final and set once.
 */
package unnamed;

import okhttp3.Request;

public final class ImageRequest2 {
    public final Request request;
    public final CacheEntry3 listener;

    public ImageRequest2(Request request, CacheEntry3 cacheListener) {
        this.request = request;
        this.listener = cacheListener;
    }
}
