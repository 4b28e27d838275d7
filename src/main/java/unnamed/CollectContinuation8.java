/*
 * Holds the fields a suspended CombinedFlow.collect call keeps between resumptions, and re-enters
 * collect when resumed.
 */
package unnamed;

public final class CollectContinuation8 extends ContinuationBase {
	public int count;
	public long timeout;
	public java.lang.Throwable exception;
	public int index;
	public FlowSink collector;
	public final CombinedFlow flow;
	public java.lang.Object result;
	public int label;

	public CollectContinuation8(CombinedFlow flow, Continuation2 completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		// The sign bit of label is set before collect is re-entered with this same object, and the
		// lower bits are kept.
		this.label |= 0x80000000;
		return this.flow.collect(null, this);
	}
}
