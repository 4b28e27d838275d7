/*
 * Builds a lookup table indexed by the positions of CursorUtil.getValues(), mapping seven of them
 * to 1 through 7. Any other slot stays 0; for example, ordinalMap[3] is 1 and ordinalMap[0] is 6.
 */
package unnamed;

public abstract class OrdinalMapping {
    /**
     * Needs at least seven values: index 6 is written, and an out-of-range index is not caught.
     */
    public static final int[] ordinalMap = new int[CursorUtil.getValues().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
