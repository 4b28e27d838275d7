/*
 * Builds an int table sized to EnumOrdinals.values(16), setting slot 0 to 1 and slot 1 to 2 and
 * leaving the rest 0.
 */
package unnamed;

public abstract class IndexMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[EnumOrdinals.values(16).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
