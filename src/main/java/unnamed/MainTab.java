/*
 * Five main tabs; each tab's ordinal follows its place in this list.
 */
package unnamed;

public enum MainTab {
    HOME,
    PLAN,
    SHORTS,
    EXPLORE,
    LIBRARY
}
