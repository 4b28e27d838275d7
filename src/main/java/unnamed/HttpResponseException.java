/*
 * An IOException for a failed HTTP response that keeps the status code and headers; the message
 * joins code, status message and body, using "No response" when the body is null.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class HttpResponseException extends IOException {
    public final int statusCode;
    public final Map headers;

    public HttpResponseException(int statusCode, String statusMessage, String responseBody, Map responseHeaders) {
        super("HTTP " + statusCode + ": " + statusMessage + ". Response: " + (responseBody == null ? "No response" : responseBody));
        this.statusCode = statusCode;
        this.headers = responseHeaders;
    }
}
