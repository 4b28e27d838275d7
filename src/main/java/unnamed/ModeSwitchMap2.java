/*
 * Maps positions in TypeCodec.orderedValues() to case numbers: position 1 to 1, 3 to 2 and 2 to 3;
 * all other positions stay 0.
 */
package unnamed;

public abstract class ModeSwitchMap2 {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[TypeCodec.orderedValues().length];
        try {
            ordinalMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
