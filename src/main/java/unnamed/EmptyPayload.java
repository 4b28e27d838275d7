/*
 * Payload with no state, used through its single shared instance.
 */
package unnamed;

public final class EmptyPayload implements Payload {
    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
