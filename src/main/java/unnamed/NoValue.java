/*
 * Holds one shared NoValue, a Provider2 with no state of its own.
 */
package unnamed;

public final class NoValue implements Provider2 {
    public static final NoValue INSTANCE = new NoValue();
}
