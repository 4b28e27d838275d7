/*
 * Marker interface that adds nothing beyond BaseRegistry's members.
 */
package unnamed;

public interface TrackingRegistry extends BaseRegistry {
}
