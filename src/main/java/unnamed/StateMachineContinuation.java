/*
 * Saves the resume label and local values of a suspended SyncProcessor.process call. When resumed,
 * invokeSuspend stores the result and sets the sign bit of label. It then re-enters process with
 * null arguments, passing this frame, whose fields carry the saved state.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationFrame {
    public int count;
    public int index;
    public Object result;
    public int label;
    public ProcessScope scope;
    public EventFlow emitter;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public SyncItem item;
    public final SyncProcessor owner;

    public StateMachineContinuation(SyncProcessor processor, ContinuationLink continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
