/*
 * Four constants declared as APP, APP_TO_WEB, WEB, NONE, so their ordinals run from 0 to 3.
 */
package unnamed;

public enum NavigationTarget {
    APP,
    APP_TO_WEB,
    WEB,
    NONE;

    private NavigationTarget() {
    }
}
