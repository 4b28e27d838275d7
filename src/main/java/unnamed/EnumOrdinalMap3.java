/*
 * Maps positions in CursorUtil.orderedValues() to case numbers 1 to 7; for example, position 3
 * maps to 1 and position 0 maps to 6. Unlisted positions stay 0. The array needs at least seven
 * entries, or class initialization fails.
 */
package unnamed;

public abstract class EnumOrdinalMap3 {

    public static final int[] ordinalMap = new int[CursorUtil.orderedValues().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError error) {
        }

        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError error1) {
        }

        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError error2) {
        }

        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError error3) {
        }

        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError error4) {
        }

        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError error5) {
        }

        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError error6) {
        }
    }
}
