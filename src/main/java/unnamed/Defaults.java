package unnamed;

/**
 * Creates one shared DefaultLocal at class load, wrapping a LazyInitializer; both byte arguments
 * are passed through unchanged.
 */
public abstract class Defaults {
    public static final DefaultLocal DEFAULT_CONFIG;

    static {
        LazyInitializer initializer = new LazyInitializer((byte) 19);
        DEFAULT_CONFIG = new DefaultLocal(initializer, (byte) 1);
    }
}
