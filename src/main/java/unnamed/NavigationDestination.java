/*
 * Declares no members of its own; everything it requires comes from BaseNavigation.
 */
package unnamed;

public interface NavigationDestination extends BaseNavigation {
}
