package unnamed;

/**
 * Coroutine continuation for StepRunner.step. It keeps the current PagingSourceBase across a
 * suspension and calls step again with itself when resumed.
 */
public final class StepContinuation2 extends BaseContinuation {
    public PagingSourceBase current;
    public Object result;
    public int label;
    public final StepRunner owner;

    public StepContinuation2(StepRunner stepRunner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = stepRunner;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object responseParts) {
        this.result = responseParts;
        this.label |= Integer.MIN_VALUE;
        // step gets null as its first argument on resume, so it has to read current from this
        // object.
        return this.owner.step(null, this);
    }
}
