/*
 * Abstract base type that adds no members to EventEvent.
 */
package unnamed;

abstract public class BaseDescriptor implements EventEvent {
}
