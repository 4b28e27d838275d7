/*
 * Stateless b09 whose single shared instance is created once at class load.
 */
package unnamed;

public final class DefaultInstanceHolder implements b09 {
    public static final DefaultInstanceHolder INSTANCE;
    
    static {
        INSTANCE = new DefaultInstanceHolder();
    }
}
