package unnamed;

/**
 * Shared single instance of AbstractEventSource with no members of its own.
 */
public final class DefaultInstance extends AbstractEventSource {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
