/*
 * An AppException subtype that carries a message, and optionally a cause, passed straight to the
 * base constructor.
 */
package unnamed;

public class RemoteConfigException extends AppException {
    public RemoteConfigException(String str) {
        super(str);
    }

    public RemoteConfigException(String str, Throwable exception) {
        super(str, exception);
    }
}
