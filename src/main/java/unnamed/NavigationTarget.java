package unnamed;

/**
 * Navigation destinations. NONE means no navigation.
 */
public enum NavigationTarget {
    APP,
    APP_TO_WEB,
    WEB,
    NONE;

    private NavigationTarget() {
    }
}

/**
 * Adds no members beyond BaseNavigation.
 */
interface NavigationDestination extends BaseNavigation {
}
