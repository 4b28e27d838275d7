/*
 * Maps Android Layout.Alignment ordinals to the fixed numbers 1, 2 and 3 for normal, center and
 * opposite, so switch code can branch on those numbers rather than on ordinals.
 */
package unnamed;

import android.text.Layout;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        // Sized to the whole enum, so any constant that is not listed maps to 0.
        int[] mapping = new int[Layout.Alignment.values().length];
        // A constant missing at runtime is skipped
        try {
            mapping[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = mapping;
    }
}
