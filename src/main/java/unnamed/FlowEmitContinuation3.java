/*
 * Resumption frame for CollectorDispatcher.emit: it saves the incoming result and re-enters emit
 * with itself so emit can continue from its saved label.
 */
package unnamed;

public final class FlowEmitContinuation3 extends Continuation2 {
	public Object result;
	public int label;
	public final CollectorDispatcher collector;

	public FlowEmitContinuation3(CollectorDispatcher collectorDispatcher, Continuation3 continuation3) {
		super(continuation3);
		this.collector = collectorDispatcher;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
		// intact for emit to read.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
