/*
 * Two screen kinds: summary and home.
 */
package unnamed;

public enum ScreenType {
    SUMMARY,
    HOME
}
