/*
 * Continuation for a suspended emit on mapper: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and re-enters emit, passing itself.
 */
package unnamed;

public final class EmitContinuationTwo extends Continuation2 {
    public final FlowMapper mapper;
    public int label;
    public Object result;

    public EmitContinuationTwo(FlowMapper flowMapper, Continuation3 continuation3) {
        super(continuation3);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
