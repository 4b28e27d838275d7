/*
 * Captures every argument of one render call so the call can be run again later with whichever
 * composer is handed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final ContentState state;
    public final boolean enabled;
    public final ContentSlot content;
    public final boolean dismissible;
    public final long timeoutMillis;
    public final float scale;
    public final Modifier shape;
    public final int flags;
    public final byte mask;

    public ComposableInvoker(ContentState state, boolean enabled, ContentSlot content, boolean dismissible, long timeoutMillis, float scale, Modifier shape, int flags, int mask) {
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.dismissible = dismissible;
        this.timeoutMillis = timeoutMillis;
        this.scale = scale;
        this.shape = shape;
        this.flags = flags;
        this.mask = (byte) mask;
    }

    /**
     * Only the first argument is used, cast to the composer; the second is ignored. The stored
     * flags get their lowest bit set before passing through updateChangedFlags, while the mask is
     * passed unchanged.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer2 composer = (Composer2) arg1;
        ComposeContent.render(this.state, this.enabled, this.content, this.dismissible, this.timeoutMillis, this.scale, this.shape, composer, AbstractLogger.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }

}
