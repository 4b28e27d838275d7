/*
 * Holds a fixed set of arguments and replays them into v5h.a whenever it is invoked as a
 * two-argument function, adding only the cr2 and a recomputed int from the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockWrapper implements Function2 {
    public ComposableBlockWrapper(Function0 function0, xo8 state, boolean z, l66 options, iqc scope, Function2 function2, int i, int i2) {
        this.content = function0;
        this.state = state;
        this.enabledFlag = z;
        this.options = options;
        this.scope = scope;
        this.onChange = function2;
        this.flags = i;
        // Narrowed to a byte, so values outside -128..127 wrap: 300 becomes 44.
        this.kind = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Forces the lowest bit on before el6.U, e.g. flags 6 becomes 7.
        int changed = el6.U(this.flags | 1);
        v5h.a(this.content, this.state, this.enabledFlag, this.options, this.scope, this.onChange, (cr2) obj, changed, this.kind);
        return Unit.INSTANCE;
    }

    public final Function0 content;
    public final xo8 state;
    public final boolean enabledFlag;
    public final l66 options;
    public final iqc scope;
    public final Function2 onChange;
    public final int flags;
    public final byte kind;
}
