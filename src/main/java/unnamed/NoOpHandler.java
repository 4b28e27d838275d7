package unnamed;

/**
 * Shared single instance of a Handler implementation without members.
 */
public final class NoOpHandler implements Handler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
