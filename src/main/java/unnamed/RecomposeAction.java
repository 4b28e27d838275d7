/*
 * Captures the arguments for LoadingScreen.show, so that invoking this with a Composer calls show
 * again with the same values. The second argument is unboxed and otherwise unused, and the return
 * value is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {

    public final int level;
    public final long timestamp;
    public final int count;
    public final String label;
    public final Function0 content;
    public final int changed;
    public RecomposeAction(int level, long timestamp, int count, String label, Function0 content, int changed) {
        this.level = level;
        this.timestamp = timestamp;
        this.count = count;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositionLocalProvider = (Composer) p0;
        ((Integer) p1).intValue();
        // changed has its lowest bit set before it passes through Coroutines.updateChangedFlags,
        // and the result goes last into show.
        LoadingScreen.show(
                level,
                timestamp,
                count,
                label,
                content,
                compositionLocalProvider,
                Coroutines.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
