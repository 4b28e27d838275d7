/*
 * AppException subclass with a message-only constructor and a message-with-cause constructor.
 */
package unnamed;

public class WrappedException extends AppException {

	public WrappedException(String message) {
		super(message);
	}

	public WrappedException(String message, Throwable cause) {
		super(message, cause);
	}
}
