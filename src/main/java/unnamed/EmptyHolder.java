/*
 * Stateless StateMarker shared through the single INSTANCE field.
 */
package unnamed;

public final class EmptyHolder implements StateMarker {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
