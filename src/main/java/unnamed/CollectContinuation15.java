/*
 * Holds the suspended state of a ReadOnlyStateFlow collect call. On resume it stores the result,
 * sets the label's sign bit and calls collect again with this object.
 */
package unnamed;

public final class CollectContinuation15 extends Continuation2 {
	public Object result;
	public int label;
	public final ReadOnlyStateFlow collector;

	public CollectContinuation15(ReadOnlyStateFlow readOnlyStateFlow, Continuation3 continuation3) {
		super(continuation3);
		this.collector = readOnlyStateFlow;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.collector.collect(null, this);
	}
}
