/*
 * Lets an implementing component expose its navigation event dispatcher.
 */
package unnamed;

public interface NavigationEventOwner {
    EventDispatcher getNavigationEventDispatcher();
}
