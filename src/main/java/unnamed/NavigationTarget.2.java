package unnamed;

/**
 * Adds no members beyond BaseNavigation.
 */
public interface NavigationTarget extends BaseNavigation {
}
