/*
 * Two-argument function that renders for its CoroutineContext2 owner. The String constructor sets
 * kind 0, which draws text, and the Function1 constructor sets kind 1, which renders with a
 * callback. invoke casts the first argument to Composer, ignores the second and forwards flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorDisplayLambda implements Function2 {
    public final byte kind;
    public final Object payload;
    public final CoroutineContext2 owner;
    public final byte flags;

    public ErrorDisplayLambda(CoroutineContext2 coroutineContext2, Function1 function1, int i) {
        this.kind = (byte) 1;
        this.owner = coroutineContext2;
        this.payload = function1;
        // Narrowed to a byte, so only the low eight bits of i survive; for example, 257 becomes 1.
        this.flags = (byte) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String text = (String) this.payload;
                // OR-ing in 1 always sets bit 0 before updateChangedFlags; for example, flags 6
                // becomes 7.
                int changed = DisplayUtils.updateChangedFlags(1 | this.flags);
                DisplayUtils.renderText(text, this.owner, (Composer) obj, changed);
                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1) this.payload;
                int changed2 = DisplayUtils.updateChangedFlags(1 | this.flags);
                ProduceStateKt.renderWithCallback(this.owner, callback, (Composer) obj, changed2);
                return Unit.INSTANCE;
        }
    }

    public ErrorDisplayLambda(String str, CoroutineContext2 coroutineContext2, int i) {
        this.kind = 0;
        this.payload = str;
        this.owner = coroutineContext2;
        this.flags = (byte) i;
    }
}
