/*
 * Re-renders ComposableContent with the captured value, arguments and content when invoked with a
 * composer; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {

    public final int value;
    public final ContentArgs arg;
    public final Function1 content;
    public final int changedBits;

    public RecomposeUpdater(int value, ContentArgs arg, Function1 content, int changedBits) {
        this.value = value;
        this.arg = arg;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer2 composer = (Composer2) composerArg;
        // The low bit is forced on before conversion, so changedBits 6 becomes 7 before
        // updateChangedFlags.
        int flags = AbstractLogger.updateChangedFlags(this.changedBits | 1);
        ComposableContent.render(this.value, this.arg, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
