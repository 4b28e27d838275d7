/*
 * Keeps the state of a suspended ForwardingCollector.emit call: a collector slot, the resume value
 * and a label. On resume, invokeSuspend stores the value, sets the label's top bit and re-enters
 * emit with null and this continuation.
 */
package unnamed;

public final class EmitContinuation9 extends ContinuationBase {
    public ValueCollector collector;
    public Object result;
    public int label;
    public final ForwardingCollector owner;

    public EmitContinuation9(ForwardingCollector owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
