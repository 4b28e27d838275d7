/*
 * Maps ordinals to switch case numbers: 3→1, 4→2, 2→3, 5→4, 6→5, 0→6 and 1→7. The array is sized
 * by ComposeUtils.allValues(), and any index above 6 stays 0.
 */
package unnamed;

public abstract class EnumIndexMap {
    public static final int[] ORDINAL_MAP = new int[ComposeUtils.allValues().length];

    static {
        try {
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
