/*
 * Abstract base with no members of its own; subclasses become CoroutineScope3 implementations.
 */
package unnamed;

public abstract class EventBase implements CoroutineScope3 {
}
