/*
 * Stateless singleton implementation of EventEvent, shared through its INSTANCE field.
 */
package unnamed;

public final class EmptySentinel implements EventEvent {

    public static final EmptySentinel INSTANCE = new EmptySentinel();
}
