/*
 * Interface extending BaseMarker without declaring any methods of its own.
 */
package unnamed;

public interface ExtendedMarker extends BaseMarker {
}
