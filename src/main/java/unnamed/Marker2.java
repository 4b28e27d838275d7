/*
 * Marker subinterface that adds no members of its own.
 */
package unnamed;

public interface Marker2 extends Marker {
}
