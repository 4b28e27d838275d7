/*
 * Continuation used by ArrayProcessor.process: it keeps the resume result and spilled locals, then
 * re-enters process with itself.
 */
package unnamed;

public final class SuspendingContinuation4 extends Continuation2 {
    public int label;
    public Object result;
    public ArrayProcessor spilledProcessor;
    public int[] spilledArray;
    public final ArrayProcessor owner;

    public SuspendingContinuation4(ArrayProcessor arrayProcessor, Continuation3 continuation) {
        super(continuation);
        this.owner = arrayProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption. process receives null as
        // its first argument and reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
