/*
 * Function object over a CommandQueue with two behaviors picked by kind, which each constructor
 * fixes. Kind 0 maps an effect scope to a DisposeAction for the queue. Kind 1 takes a Long and
 * polls the queue's messages.
 */
package unnamed;

import app.rive.core.CommandQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommandQueueLambda implements Function1 {
    public final byte kind;
    public final CommandQueue queue;

    public CommandQueueLambda(CommandQueue commandQueue) {
        this.kind = 0;
        this.queue = commandQueue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((EffectScope) obj).getClass();
                return new DisposeAction(this.queue, (byte) 8);
            default:
                ((Long) obj).getClass();
                // Any throwable from polling is caught and dropped, so this branch always returns
                // Unit.
                try {
                    ResultSuccess resultSuccess = ResultCompanion.INSTANCE;
                    this.queue.pollMessages();
                } catch (Throwable th) {
                    ResultSuccess resultSuccess2 = ResultCompanion.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }

    public CommandQueueLambda(CoroutineScope coroutineScope, CommandQueue commandQueue) {
        this.kind = (byte) 1;
        this.queue = commandQueue;
    }
}
