/*
 * A single shared AbstractEventSource that adds no behaviour of its own.
 */
package unnamed;

public final class EmptyInstance extends AbstractEventSource {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
