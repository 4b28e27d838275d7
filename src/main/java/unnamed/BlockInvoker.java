/*
 * Deferred callback that, when invoked with no arguments, wraps the stored RecapFooter in an event
 * chosen by kind and passes that event to the stored one-argument block, then returns Unit. Kind 0
 * builds a PrimaryFooterEvent, kind 1 a SecondaryFooterEvent, and any other byte a
 * FallbackFooterEvent, with a new event object on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlockInvoker implements Function0 {
    public final byte kind;
    public final Function1 block;
    public final RecapFooter scope;

    public BlockInvoker(Function1 function1, RecapFooter recapFooter, byte b) {
        this.kind = b;
        this.block = function1;
        this.scope = recapFooter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PrimaryFooterEvent primaryEvent = new PrimaryFooterEvent(this.scope);
                this.block.invoke(primaryEvent);
                return Unit.INSTANCE;
            case 1:
                SecondaryFooterEvent secondaryEvent = new SecondaryFooterEvent(this.scope);
                this.block.invoke(secondaryEvent);
                return Unit.INSTANCE;
            default:
                FallbackFooterEvent fallbackEvent = new FallbackFooterEvent(this.scope);
                this.block.invoke(fallbackEvent);
                return Unit.INSTANCE;
        }
    }
}
