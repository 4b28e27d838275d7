/*
 * Table mapping Layout.Alignment ordinals to switch case numbers: ALIGN_CENTER gets 1 and every
 * other constant stays 0. A NoSuchFieldError is caught, so a missing constant just leaves its slot
 * at 0.
 */
package unnamed;

import android.text.Layout;

public abstract class LayoutAlignmentSwitchMap {

    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] ordinals = new int[Layout.Alignment.values().length];
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}
