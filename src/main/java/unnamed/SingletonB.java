/*
 * Provides a single shared uz8 instance with no fields.
 */
package unnamed;

public final class SingletonB implements uz8 {
    public static final SingletonB INSTANCE = new SingletonB();
}
