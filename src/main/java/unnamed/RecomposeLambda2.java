/*
 * Stored render call that, when invoked with a Composer and an int, calls
 * BuiltinSerializers.render with the captured owner, content, scope, state, locals and modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RecomposeLambda2 extends Lambda implements Function2 {
    public final HostState owner;
    public final Function1 content;
    public final CoroutineContext2 scope;
    public final StateHolder state;
    public final LocalValues locals;
    public final ActionCallback modifier;
    public final int changedFlags;

    public RecomposeLambda2(HostState arg1, Function1 arg2, CoroutineContext2 arg3, StateHolder arg4, LocalValues arg5, ActionCallback arg6, int arg7) {
        super(2);
        this.owner = arg1;
        this.content = arg2;
        this.scope = arg3;
        this.state = arg4;
        this.locals = arg5;
        this.modifier = arg6;
        this.changedFlags = arg7;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();
        // The stored flags get bit 1 set before updateChangedFlags, so for example 6 is passed in
        // as 7.
        BuiltinSerializers.render(this.owner, this.content, this.scope, this.state, this.locals, this.modifier, composer, DisplayUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
