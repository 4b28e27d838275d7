/*
 * Provides one shared, stateless instance that implements uz8.
 */
package unnamed;

public final class SingletonA implements uz8 {
    public static final SingletonA INSTANCE = new SingletonA();
}
