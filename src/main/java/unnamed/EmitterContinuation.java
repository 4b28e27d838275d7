/*
 * Resumes EmitterFlow.emit after suspension: it stores the incoming result, sets the sign bit of
 * label, and re-enters emit with itself.
 */
package unnamed;

public final class EmitterContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final EmitterFlow flow;

    public EmitterContinuation(EmitterFlow flow, Continuation3 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
