package unnamed;

/**
 * Shared single instance of a Provider2 implementation without members.
 */
public final class ObjectMarker implements Provider2 {

    public static final ObjectMarker INSTANCE = new ObjectMarker();
}
