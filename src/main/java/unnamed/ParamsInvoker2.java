/*
 * Compose-style call wrapper that renders ParamsContent with captured arguments. The first invoke
 * argument is passed as the cr2 composer, and the second must be an Integer, which is unboxed and
 * otherwise ignored. Flags are narrowed to short and mode to byte, so 70000 becomes 4464 as a
 * short.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker2 implements Function2 {
    public final String appName;
    public final Integer pageCount;
    public final xo8 settings;
    public final short flags;
    public final byte mode;

    public ParamsInvoker2(String appName, Integer pageCount, xo8 settings, int flags, int mode) {
        this.appName = appName;
        this.pageCount = pageCount;
        this.settings = settings;
        this.flags = (short)flags;
        this.mode = (byte)mode;
    }

    @Override
    public final Object invoke(final Object composer, final Object n) {
        ((Integer)n).intValue();
        // flags is ORed with 0x1 and passed through el6.U before reaching ParamsContent.
        ParamsContentKt.ParamsContent(this.appName, this.pageCount, this.settings, (cr2)composer, el6.U(this.flags | 0x1), this.mode);
        return Unit.INSTANCE;
    }
}
