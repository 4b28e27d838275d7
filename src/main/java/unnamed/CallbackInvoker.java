/*
 * Wraps one of two captured composable calls as a two-argument function taking a composer and a
 * changed value, so the call can run later. The constructor used fixes kind, and kind picks the
 * call. The same fields hold different values per kind: a list and two Function0 callbacks for
 * kind 0, and a string, a Float and a Function1 for kind 1. Both branches return Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function2 {
    /**
     * Set to 0 by the list constructor and 1 by the text constructor; invoke treats any value
     * other than 0 as kind 1.
     */
    public final byte kind;
    public final Object capturedCompleter;
    public final int capturedFlags;
    public final boolean capturedIsDynamicContentHeightEnabled;
    public final FunctionType capturedNestedLambda;
    public final Object capturedOuterLambda;

    public CallbackInvoker(List items, int flags, boolean enabled, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.kind = 0;
        this.capturedOuterLambda = items;
        this.capturedFlags = flags;
        this.capturedIsDynamicContentHeightEnabled = enabled;
        this.capturedCompleter = onPrimary;
        this.capturedNestedLambda = onSecondary;
    }

    public CallbackInvoker(String text, Float value, boolean enabled, Function1 onChange, int flags) {
        this.kind = 1;
        this.capturedOuterLambda = text;
        this.capturedCompleter = value;
        this.capturedIsDynamicContentHeightEnabled = enabled;
        this.capturedNestedLambda = onChange;
        this.capturedFlags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArgument;
                ((Integer) changedArgument).getClass();
                int updateChangedFlags = DisplayUtils.updateChangedFlags(1);
                BenefitsScreen.renderContent((List) this.capturedOuterLambda, this.capturedFlags, this.capturedIsDynamicContentHeightEnabled, (Function0) this.capturedCompleter, (Function0) this.capturedNestedLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                // The lowest bit of the captured flags is set before conversion, so flags 6 become
                // 7 and flags 7 stay 7.
                int updateChangedFlags2 = DisplayUtils.updateChangedFlags(this.capturedFlags | 1);
                ChipComposables.chip((String) this.capturedOuterLambda, (Float) this.capturedCompleter, this.capturedIsDynamicContentHeightEnabled, (Function1) this.capturedNestedLambda, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
