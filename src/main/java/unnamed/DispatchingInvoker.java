/*
 * Wraps one of three rendering calls as a two-argument function. The constructor that is used
 * fixes kind, target and flag. Later, invoke casts target and the first argument, a Composer2, and
 * forwards them to the matching renderer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingInvoker implements Function2 {
    /**
     * Chooses the branch in invoke: 0 for Modifier, 1 for ContentSlot, 2 for ContentLambda.
     */
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public DispatchingInvoker(Modifier target, int signed, int flagSigned) {
        kind = 0;
        this.target = target;
        // A nonzero flagSigned becomes true, so 1 gives true and 0 gives false.
        this.flag = flagSigned != 0;
    }

    public DispatchingInvoker(ContentSlot target, boolean flag, int unused) {
        kind = 1;
        this.target = target;
        this.flag = flag;
    }

    public DispatchingInvoker(boolean flag, ContentLambda target, int unused) {
        kind = 2;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        final byte kind = this.kind;
        final Object target = this.target;
        final boolean flag = this.flag;

        // Any kind other than 0 or 1 reaches the default branch, which casts target to
        // ContentLambda.
        switch (kind) {
            case 0: {
                final Modifier modifier = (Modifier) target;
                final Composer2 composer = (Composer2) first;
                // This branch passes the flag as 1 or 0, while the others pass the boolean itself.
                ModifierRenderer.render(ChangedFlags.update(1), flag ? 1 : 0, composer, modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                final ContentSlot content = (ContentSlot) target;
                final Composer2 composer = (Composer2) first;
                SlotRenderer.render(content, flag, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                final ContentLambda lambda = (ContentLambda) target;
                final Composer2 composer = (Composer2) first;
                MiscUtils.renderContent(flag, lambda, composer, ChangedFlags.update(49));
                return Unit.INSTANCE;
            }
        }
    }
}
