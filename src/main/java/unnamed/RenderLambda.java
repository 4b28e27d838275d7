/*
 * Wraps one call to ComposableRenderer.render as a two-argument function that takes a Composer and
 * a changed value, then forwards the captured state, size, params, seed and changed bits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final int flags;
    public final float height;
    public final byte changedBits;
    public final long seed;
    public final float width;
    public final CoroutineContext2 state;
    public final ComposableRenderer renderer;
    public final ModifierFactory params;

    public RenderLambda(ComposableRenderer renderer, CoroutineContext2 state, float width, float height, ModifierFactory params, long seed, int flags, int changedBits) {
        this.renderer = renderer;
        this.state = state;
        this.width = width;
        this.height = height;
        this.params = params;
        this.seed = seed;
        this.flags = flags;
        // Only the low eight bits are kept, so 300 is stored as 44 and 511 as -1.
        this.changedBits = (byte) changedBits;
    }

   @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        final Composer composer = (Composer)composerObj;
        int changed = ((Integer)changedObj).intValue();
        // The incoming changed value is replaced by changedBitsFor applied to flags with bit 0
        // set, so the value the caller passed is never forwarded.
        changed = DisplayUtils.changedBitsFor(this.flags | 1);
        this.renderer.render(this.state, this.width, this.height, this.params,
                this.seed, composer, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
