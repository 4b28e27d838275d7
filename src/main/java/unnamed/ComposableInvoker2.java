/*
 * Re-runs PriceFormatter.b with the same captured seed, index, source and flags each time it is
 * invoked with a composer. The second invoke argument is unboxed, but its value is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final long seed;
    public final int index;
    public final ListState source;
    public final int flags;

    public ComposableInvoker2(long seed, int index, ListState source, int flags) {
        this.seed = seed;
        this.index = index;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        zs2 composer = (zs2) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 1 is always ORed into the stored flags before ComposeUtils.R turns them into the
        // value passed on as changed.
        int changed = ComposeUtils.R(flags | 1);
        PriceFormatter.b(seed, index, source, composer, changed);
        return Unit.INSTANCE;
    }
}
