/*
 * Continuation that stores the resumed value and sets the high bit of resultFlags. It then
 * re-enters flow.emit with itself, following the Kotlin convention for a resumed call.
 */
package unnamed;

public final class EmitContinuation21 extends Continuation2 {
    public int resultFlags;
    public Object result;

    public final CollectorDispatcher flow;

    public EmitContinuation21(CollectorDispatcher flow, Continuation3 i) {
        super(i);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultFlags |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
