/*
 * Resume point for a suspended collect on TransformingFlow3. invokeSuspend saves the resumed value
 * and sets the sign bit of label to mark a resumption. It then calls collect again with this
 * object, passing null as the collector.
 */
package unnamed;

public final class CollectSuspendImpl2 extends Continuation2 {
    public Emitter collector;
    public FlowSink emitter;
    public int index;
    public int label;
    public Object result;
    public final TransformingFlow3 flow;

    public CollectSuspendImpl2(TransformingFlow3 flow, Continuation3 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
