/*
 * Application exception carrying a message; both constructors pass only that message to
 * AppException.
 */
package unnamed;

public final class ConfigException extends AppException {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, int i) {
        super(str);
    }
}
