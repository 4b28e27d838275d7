/*
 * An immutable holder bundling a navigation service, local storage and a clock so that they can be
 * passed around together.
 */
package unnamed;

public final class ScreenDependencies {
    public final NavigationService navigation;

    public final LocalStorage storage;

    public final AppClock clock;

    public ScreenDependencies(NavigationService navigation, LocalStorage storage, AppClock clock) {
        this.navigation = navigation;
        this.storage = storage;
        this.clock = clock;
    }
}
