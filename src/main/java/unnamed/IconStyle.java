/*
 * Two icon variants, filled or outlined, with no further state.
 */
package unnamed;

public enum IconStyle {
    Filled,
    Outlined;

    IconStyle() {
    }
}
