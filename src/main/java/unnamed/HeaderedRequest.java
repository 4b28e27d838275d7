/*
 * API request that carries an extra string key alongside the executor and body handed to
 * ApiRequest.
 */
package unnamed;

import java.util.Map;

public final class HeaderedRequest extends ApiRequest {
    public final String key;

    public HeaderedRequest(String key, RequestExecutor executor, Map body) {
        super(executor, body);
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
