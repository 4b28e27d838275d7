/*
 * IOException subclass for network failures that carries a mutable handled flag callers can set.
 */
package unnamed;

import java.io.IOException;

public class NetworkException extends IOException {

	public boolean handled;

	public NetworkException(String message) {
		super(message);
	}

	public NetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
