package unnamed;

/**
 * Continuation state for SourceFlow.collect. Resuming calls collect again with null and this
 * object.
 */
public final class CollectingContinuation2 extends j63 {
	public int stateBits;
	public Object result;
	public final SourceFlow flow;

	public CollectingContinuation2(SourceFlow flow, i63 continuation) {
		super(continuation);
		this.flow = flow;
	}

	// Sets the sign bit of the state so collect knows it is being resumed.
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.stateBits |= Integer.MIN_VALUE;
		return this.flow.collect(null, this);
	}
}
