/*
 * Enumerates the two theme modes, light and dark.
 */
package unnamed;

public enum ThemeMode {
    Light,
    Dark
}
