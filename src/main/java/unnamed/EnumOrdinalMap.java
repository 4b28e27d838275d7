/*
 * Holds a lookup table from ComposeUtils constant ordinals to small case numbers for switch
 * statements over that enum.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's value count, so that enum needs at least seven values;
        // index 3 maps to case 1, index 0 to case 6, and any unset index stays 0.
        int[] mapping = new int[ComposeUtils.values().length];
        $EnumSwitchMapping$0 = mapping;
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
