/*
 * A Provider2 that exposes a shared instance through the static INSTANCE field.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
