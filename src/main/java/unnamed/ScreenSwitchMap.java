/*
 * Static table from ordinals of AbstractLogger.orderedValues() to switch case numbers.
 */
package unnamed;

public abstract class ScreenSwitchMap {
    /**
     * Sized to the value count; e.g. index 3 maps to case 1 and index 0 to case 7, while unset
     * slots stay 0.
     */
    public static final int[] mapping = new int[AbstractLogger.orderedValues().length];

    static {
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
