/*
 * Two-argument function that casts its first argument to cr2 and calls w20.a with the captured
 * receiver, flags, owner and handler. The last argument is changed with bit 0 set, passed through
 * DisplayUtils.U. The second argument is ignored and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {

    public final Object receiver;

    public final int flags;

    public final qc7 owner;

    public final ActionCallback handler;

    public final int changed;

    public RecomposeLambda(Object receiver, int flags, qc7 owner, ActionCallback handler, int changed) {
        this.receiver = receiver;
        this.flags = flags;
        this.owner = owner;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o0) {
        var composer = (cr2) o;
        w20.a(receiver, flags, owner, handler, composer, DisplayUtils.U(changed | 1));
        return Unit.INSTANCE;
    }
}
