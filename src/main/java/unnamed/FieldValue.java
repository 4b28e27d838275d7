/*
 * Base type for field values; SERVER_TIMESTAMP is one shared instance, and describe returns a
 * fixed label unless a subclass overrides it.
 */
package unnamed;

public abstract class FieldValue {
    public static final ServerTimestamp SERVER_TIMESTAMP = new ServerTimestamp();

    public FieldValue() {
    }

    public String describe() {
        return "FieldValue.serverTimestamp";
    }
}
