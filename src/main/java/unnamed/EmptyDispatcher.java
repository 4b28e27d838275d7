/*
 * Shares one Dispatcher implementation, which declares no members, through its static instance
 * field.
 */
package unnamed;

public final class EmptyDispatcher implements Dispatcher {
    public static final EmptyDispatcher instance = new EmptyDispatcher();
}
