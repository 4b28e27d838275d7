/*
 * Coroutine continuation for Processor.process. Its fields keep timestamp and item across a
 * suspension, and on resume it stores the result and calls process again with itself.
 */
package unnamed;

public final class ProcessorContinuation extends BaseContinuation {
    public long timestamp;
    public ProductItem item;
    public Object result;
    public int label;
    public final Processor owner;

    public ProcessorContinuation(Processor processor, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = processor;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object responseParts) {
        this.result = responseParts;
        // Setting the sign bit on label marks this object as resumed, so process can tell a resume
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
