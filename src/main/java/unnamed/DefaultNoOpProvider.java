/*
 * A Provider2 that adds no members, exposed as one shared instance.
 */
package unnamed;

public final class DefaultNoOpProvider implements Provider2 {
    public static final DefaultNoOpProvider INSTANCE = new DefaultNoOpProvider();
}
