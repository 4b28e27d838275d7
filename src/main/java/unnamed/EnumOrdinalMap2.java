/*
 * Static table from a position in EnumValues.all() to a code from 1 to 7, sized to the number of
 * values. The table maps 3 -> 1, 4 -> 2, 2 -> 3, 5 -> 4, 6 -> 5, 0 -> 6 and 1 -> 7, and every
 * other position stays 0.
 */
package unnamed;

public abstract class EnumOrdinalMap2 {
    public static final int[] mapping = new int[EnumValues.all().length];

    static {
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
