/*
 * A stateless EventHandler with one shared instance and no members of its own.
 */
package unnamed;

public final class EmptyHandler implements EventHandler {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
