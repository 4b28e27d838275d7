/*
 * Holds a lookup table from EnumValues ordinals to small switch labels, filled once when the class
 * initializes.
 */
package unnamed;

// Maps enum ordinals to the case labels used by a switch statement.
public abstract class SwitchMap {
    /**
     * Sized to the number of EnumValues constants; any ordinal not assigned below keeps 0, which
     * matches none of the labels 1 to 7.
     */
    public static final int[] mapping = new int[EnumValues.values().length];

    static {
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
