/*
 * Shares one EventEvent implementation, which declares no members, through its static instance
 * field.
 */
package unnamed;

public final class DefaultProvider implements EventEvent {
    public static final DefaultProvider instance = new DefaultProvider();
}
