/*
 * Stateless singleton implementation of EventEvent, shared through its INSTANCE field.
 */
package unnamed;

public final class NoneSentinel implements EventEvent {

    public static final NoneSentinel INSTANCE = new NoneSentinel();
}
