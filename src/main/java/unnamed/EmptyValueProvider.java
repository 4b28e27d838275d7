/*
 * Stateless Provider2 with one shared INSTANCE and no members of its own.
 */
package unnamed;

public final class EmptyValueProvider implements Provider2 {
    public static final EmptyValueProvider INSTANCE = new EmptyValueProvider();
}
