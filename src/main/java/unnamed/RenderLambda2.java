/*
 * Wraps a title, subtitle, action label and callback as a two-argument function that, given a
 * RenderScope and an Integer, passes them to CoroutineHelper.render and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLambda2 implements Function2 {
    public final String subtitle;
    public final String title;
    public final String actionLabel;
    public final Function0 action;
    public final byte flags;
    public final byte mask;

    /**
     * The two ints are narrowed to byte, keeping their low 8 bits.
     */
    public RenderLambda2(String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.actionLabel = str3;
        this.action = function0;
        this.flags = (byte) i;
        this.mask = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderScope scope = (RenderScope) obj;
        ((Integer) obj2).getClass();
        // The low bit of flags is set before ChangedFlags.update, while mask passes through
        // unchanged.
        int changed = ChangedFlags.update(this.flags | 0x1);
        CoroutineHelper.render(this.title, this.subtitle, this.actionLabel,
                this.action, scope, changed,
                this.mask);
        return Unit.INSTANCE;
    }
}
