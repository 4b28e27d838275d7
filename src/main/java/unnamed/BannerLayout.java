/*
 * Enumerates two banner layouts as constants: DEFAULT and INFOGRAPHICS.
 */
package unnamed;

public enum BannerLayout {
   DEFAULT,
   INFOGRAPHICS;
}
