/*
 * A stateless Provider2 with one shared instance, created when the class initializes.
 */
package unnamed;

public final class NoOpHolder implements Provider2 {
    public static final NoOpHolder INSTANCE;

    static {
        INSTANCE = new NoOpHolder();
    }
}
