/*
 * Builds a lookup from kind ordinals to case numbers 1 to 7, once, when the class loads. Ordinals
 * that get no entry keep 0.
 */
package unnamed;

// Maps kind ordinals to switch case numbers; entries missing at runtime are skipped.
public abstract class KindSwitchMap {
    /**
     * The size comes from CursorUtil.kinds(). For example, ordinal 3 maps to case 1 and ordinal 0
     * to case 6.
     */
    public static final int[] caseIndices = new int[CursorUtil.kinds().length];

    static {
        try {
            caseIndices[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
