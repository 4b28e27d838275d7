/*
 * Data source contract: open a spec and get back a long, report the URI, close, and accept
 * transfer listeners. Response headers default to an empty map unless an implementation overrides
 * them.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource4 extends BaseSource {
    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    long open(SourceSpec dataSpec) throws UnsupportedEncodingException, SourceIOException, ParserException, ErrorCodeFailure;

    Uri getUri();

    void close();


    void addTransferListener(TransferObserver transferListener);


}
