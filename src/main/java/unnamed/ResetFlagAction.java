/*
 * Callback that, when invoked, sets the shared boolean reference to false and returns Unit; both
 * values of the switch byte take the same action, so the byte does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final byte switching_field;

    public ResetFlagAction(kotlin.jvm.internal.Ref.BooleanRef flag2, byte b) {
        this.switching_field = b;
        this.flag = flag2;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.flag.element = false;
                return Unit.INSTANCE;
            default:
                this.flag.element = false;
                return Unit.INSTANCE;
        }
    }
}
