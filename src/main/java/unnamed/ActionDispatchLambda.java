/*
 * A recomposition callback that calls UiUtils.SectionHeader for variant 0, or UiUtils.SettingsItem
 * for any other variant, again with the stored label, action and changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    public final byte variant;
    public final String $label;
    public final Function0 $action;
    public final byte $changed;

    public ActionDispatchLambda(String str, Function0 function0, int i, byte variant) {
        this.variant = variant;
        this.$label = str;
        this.$action = function0;
        // The changed int is cast to byte, so only its low eight bits are kept.
        this.$changed = (byte) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer2 composer2 = (Composer2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Both branches set bit 1 and pass the value through updateChangedFlags; the
                // integer argument is only null-checked.
                int changed = AbstractLogger.updateChangedFlags(this.$changed | 1);
                UiUtils.SectionHeader(this.$label, this.$action, composer2, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = AbstractLogger.updateChangedFlags(this.$changed | 1);
                UiUtils.SettingsItem(this.$label, this.$action, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
