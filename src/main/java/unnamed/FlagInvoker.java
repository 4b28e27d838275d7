/*
 * No-argument function that reports a stored boolean to a callback in a form chosen by kind. Kind
 * 0 sends ToggleOn for true and ToggleOff for false; any other kind sends the negated boolean, so
 * true becomes false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagInvoker implements Function0 {

    public final byte kind;
    public final Function1 callback;
    public final boolean flag;

    public FlagInvoker(Function1 callback, boolean flag, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        Function1 callback = this.callback;
        boolean before = this.flag;
        switch (this.kind) {
            case 0:
                callback.invoke(before ? ToggleOn.INSTANCE : ToggleOff.INSTANCE);
                return Unit.INSTANCE;
            default:
                callback.invoke(!before);
                return Unit.INSTANCE;
        }
    }
}
