/*
 * Marker Provider2 with no state, used through its one shared instance.
 */
package unnamed;

public final class DefaultMarker implements Provider2 {
    public static final DefaultMarker instance = new DefaultMarker();
}
