/*
 * Two-argument composable lambda that draws a row from a label and a click action. Kind 0 calls
 * ActionRows.LabeledActionRow; any other kind calls AppHelpers.ClickableFormatRow. The first
 * argument is the composer. The second argument is unboxed but ignored, and changedFlags(1) is
 * passed in its place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final byte kind;
    public final String label;
    public final Function0 action;

    /**
     * The int argument is accepted but not stored.
     */
    public ActionLambda(String label, Function0 action, int i, byte kind) {
        this.kind = kind;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer2 composer = (Composer2) obj;
                ((Integer) obj2).intValue();
                ActionRows.LabeledActionRow(this.label, this.action, composer, AbstractLogger.changedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer2 rowComposer = (Composer2) obj;
                ((Integer) obj2).intValue();
                AppHelpers.ClickableFormatRow(this.label, this.action, rowComposer, AbstractLogger.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
