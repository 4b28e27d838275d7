/*
 * Background task that loads a resource from a request's URI through a UriLoader. execute builds a
 * RequestSpec at position 0, increments a shared request counter and opens a TrackedStream that
 * reports to the listener. It then passes the URI and the stream to the loader. The stream is
 * closed quietly whether loading succeeds or throws.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoadTask extends BackgroundTask {
    public final UriLoader loader;
    public final LoadListener listener;
    public final LoadRequest request;

    public UriLoadTask(LoadRequest loadRequest, UriLoader uriLoader, LoadListener loadListener) {
        this.request = loadRequest;
        this.loader = uriLoader;
        this.listener = loadListener;
    }

    @Override
    public final Object execute() throws IOException {
        RequestSpec spec = new RequestSpec(this.request);
        RequestCounter.counter.getAndIncrement();
        spec.position = 0L;
        TrackedStream stream = new TrackedStream(spec, this.listener);
        Object result;
        try {
            stream.open();
            Uri uri = this.request.uri;
            uri.getClass();
            result = this.loader.load(uri, stream);
        } finally {
            IoUtils.closeQuietly(stream);
        }
        // A null result from the loader raises a NullPointerException here instead of being
        // returned.
        result.getClass();
        return (LoadedResource) result;
    }
}
