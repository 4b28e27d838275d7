/*
 * Two layout choices, DEFAULT and INFOGRAPHICS, with ordinals 0 and 1.
 */
package unnamed;

public enum LayoutStyle {
    DEFAULT,
    INFOGRAPHICS;
}
