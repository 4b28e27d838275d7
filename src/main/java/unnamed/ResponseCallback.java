/*
 * A single-method callback that receives a response as its source, code, error, raw body bytes and
 * headers.
 */
package unnamed;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String source, int code, Throwable error, byte[] data, Map headers);
}
