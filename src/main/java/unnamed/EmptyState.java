/*
 * Shared single instance of a BaseState subclass adding no members.
 */
package unnamed;

public final class EmptyState extends BaseState {

    public static final EmptyState INSTANCE = new EmptyState();
}
