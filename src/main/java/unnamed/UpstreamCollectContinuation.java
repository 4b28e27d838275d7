package unnamed;

/**
 * Stores the result and re-enters flow.collect with itself as the continuation.
 */
public final class UpstreamCollectContinuation extends SuspendContinuation {
	public Object result;
	public int label;
	public final UpstreamFlow flow;

	public UpstreamCollectContinuation(UpstreamFlow flow, Resumable completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// marks the call as a resumption of the suspended collect
		label |= 0x80000000;
		return flow.collect(null, this);
	}
}
