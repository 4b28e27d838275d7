/*
 * A channel-backed flow with two behaviours chosen by mode. Mode 0 treats the payload as a
 * suspending block and runs it against the producer scope. Any other mode treats the payload as an
 * iterable of flows and launches one coroutine per flow, all emitting into the same producer
 * channel. create rebuilds a flow of the same kind with a new context, capacity and overflow
 * policy and the same payload. For mode 1, produceImpl starts its own producer coroutine; every
 * other mode uses the inherited producer.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Channel flow that either runs a block (mode 0) or merges a group of flows (mode 1). */
public class BlockFlow extends ChannelFlow
{
    /**
     * collectTo and create treat any value other than 0 as the merge mode, but produceImpl only
     * overrides the producer when the value is exactly 1.
     */
    public final byte mode;
    public final Object payload;

    public BlockFlow(final Object payload, final CoroutineContext coroutineContext, final int n, final BufferOverflow bufferOverflow, final byte mode) {
        super(coroutineContext, n, bufferOverflow);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public Object collectTo(final ProducerScope producerScope, final Continuation continuation) {
        final byte mode = this.mode;
        final Object payload = this.payload;
        switch (mode) {
            default: {
                // One SendingCollector is shared by every launched coroutine, so all flows emit
                // into the same producer channel. collectTo returns as soon as the launches are
                // made; the launched coroutines run as children of the producer scope.
                final SendingCollector collector = new SendingCollector(producerScope);
                final Iterator iterator = ((Iterable)payload).iterator();
                while (iterator.hasNext()) {
                    CoroutineLauncher.launch(producerScope, null, null, new SuspendLambdaDispatcher((byte)9, null, (Flow)iterator.next(), collector), 3);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // The caller's continuation is passed on so the block can suspend.
                // COROUTINE_SUSPENDED is returned unchanged so the caller resumes later; any other
                // result is replaced by Unit.
                final Object invoke = ((Function2)payload).invoke(producerScope, continuation);
                if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return invoke;
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public ChannelFlow create(final CoroutineContext coroutineContext, final int n, final BufferOverflow bufferOverflow) {
        final byte mode = this.mode;
        final Object payload = this.payload;
        switch (mode) {
            default: {
                // Any non-zero mode is rebuilt as mode 1, so a copy always takes the exact-1
                // branch in produceImpl.
                return new BlockFlow((Iterable)payload, coroutineContext, n, bufferOverflow, (byte)1);
            }
            case 0: {
                return new BlockFlow((Function2)payload, coroutineContext, n, bufferOverflow, (byte)0);
            }
        }
    }

    @Override
    public ReceiveChannel produceImpl(final CoroutineScope scope) {
        switch (this.mode) {
            default: {
                return super.produceImpl(scope);
            }
            case 1: {
                // The producer body is a dispatcher built around this flow, so the launches in
                // collectTo run inside this producer.
                final SuspendLambdaDispatcher block = new SuspendLambdaDispatcher(this, null, (byte)8);
                final BufferOverflow overflow = BufferOverflow.SUSPEND;
                final CoroutineStart start = CoroutineStart.DEFAULT;
                // The channel uses this flow's capacity with SUSPEND overflow, so a full buffer
                // makes senders wait instead of dropping values.
                final Channel channel = ChannelFactory.create(this.capacity, 4, overflow);
                // Combines the scope's context with this flow's own context.
                final CoroutineContext context = CoroutineContexts.newCoroutineContext(scope, this.context);
                final ProducerCoroutine producer = new ProducerCoroutine(context, channel);
                // The producer coroutine is both the receiver of the started block and the
                // ReceiveChannel handed back to the caller.
                producer.start(start, producer, block);
                return producer;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            // In block mode the description is the block followed by the inherited flow
            // description.
            case 0: {
                final StringBuilder sb = new StringBuilder();
                sb.append("block[");
                sb.append((Function2)this.payload);
                sb.append("] -> ");
                sb.append(super.toString());
                return sb.toString();
            }
        }
    }
}
