/*
 * Stateless singleton ClickTarget with no members of its own; callers share INSTANCE.
 */
package unnamed;

public final class NoOpProvider3 implements ClickTarget {
    public static final NoOpProvider3 INSTANCE = new NoOpProvider3();
}
