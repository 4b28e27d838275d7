/*
 * IOException for an HTTP failure whose message is built from the status code, while the status
 * text is kept only in statusMessage.
 */
package unnamed;

import java.io.IOException;

public class HttpErrorException extends IOException {
    public final int statusCode;
    public final String statusMessage;

    public HttpErrorException(int i, String str) {
        super("HTTP error code: " + i);
        this.statusCode = i;
        this.statusMessage = str;
    }
}
