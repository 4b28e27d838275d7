/*
 * Holds the suspended state of TaskScheduler.applyBackoff. On resume it stores the result, sets
 * the label's sign bit and calls applyBackoff again with this object.
 */
package unnamed;

public final class ProgressContinuation extends Continuation2 {
	public Object result;
	public int label;
	public final TaskScheduler owner;

	public ProgressContinuation(TaskScheduler taskScheduler, Continuation2 continuation2) {
		super(continuation2);
		this.owner = taskScheduler;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.applyBackoff(this);
	}
}
