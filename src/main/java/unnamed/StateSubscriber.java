/*
 * Marker subtype of StateElement that adds no members of its own.
 */
package unnamed;

public interface StateSubscriber extends StateElement {
}
