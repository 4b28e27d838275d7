/*
 * A stateless EventEvent exposed as one shared instance.
 */
package unnamed;

public final class SharedInstance implements EventEvent {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
