/*
 * Holds the state of a suspended ForwardingCollector.emit call: invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls emit again with this object, while downstream keeps
 * a value across the suspension.
 */
package unnamed;

public final class EmitContinuation6 extends j63 {
    public Object result;
    public int label;
    public z15 downstream;
    public final ForwardingCollector collector;

    public EmitContinuation6(ForwardingCollector collector, i63 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
