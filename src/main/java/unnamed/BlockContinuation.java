/*
 * Resumption frame for BlockRunner.run that holds the block, two RunStep slots, the last result
 * and a label. invokeSuspend records the resumed value, sets the sign bit of label, and re-enters
 * run with a null block and this frame, so run continues from the saved state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BlockContinuation extends BaseContinuation {
    public Function0 block;
    public RunStep first;
    public RunStep second;
    public Object result;
    public int label;
    public final BlockRunner owner;

    public BlockContinuation(BlockRunner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
