/*
 * Holds the resume state, label and result, for a suspended TransformingFlow.collect call, and
 * calls collect again with itself as the continuation when resumed.
 */
package unnamed;

public final class CollectSharedContinuation extends a43 {
	public int label;
	public Object result;
	public final TransformingFlow flow;

	public CollectSharedContinuation(TransformingFlow flow, z33 completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		this.label |= Integer.MIN_VALUE;
		return this.flow.collect(null, this);
	}
}
