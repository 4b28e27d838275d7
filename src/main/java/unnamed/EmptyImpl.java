/*
 * Stateless Provider2 implementation shared through the static INSTANCE field.
 */
package unnamed;

public final class EmptyImpl implements Provider2 {
    public static final EmptyImpl INSTANCE = new EmptyImpl();
}
