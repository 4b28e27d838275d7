/*
 * Holds one shared static array of thirteen integer attribute ids, read by index.
 */
package unnamed;

public abstract class ThemeAttributeIds {
    // Attribute resource ids.
    public static final int[] attributeIds = {16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764,
            2130968765, 2130968990, 2130968991, 2130968993, 2130968994, 2130968996};
}
