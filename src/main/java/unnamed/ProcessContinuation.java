package unnamed;

/**
 * Resumption point for CardController.process. It keeps the resumed result and the state label,
 * then calls back into process with itself as the continuation.
 */
public final class ProcessContinuation extends Continuation2 {

    public final CardController owner;

    public CardController state;
    public Object result;
    public int label;

    public ProcessContinuation(CardController controller, Continuation2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, which process can tell apart from
        // a first call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.process(this, null, null);
        // A suspend marker passes through unchanged, and any other outcome is wrapped in
        // DispatcherHolder.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new DispatcherHolder(outcome);
    }
}
