/*
 * Continuation for EventChannel.awaitNext: on resume it stores the result, sets the top bit of
 * label, calls awaitNext again with itself, and wraps any non-suspended outcome in a
 * ChannelResult.
 */
package unnamed;

public final class QwContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final EventChannel this$0;

    public QwContinuation(EventChannel eventChannel, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = eventChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = EventChannel.awaitNext(this.this$0, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ChannelResult(outcome);
    }
}
