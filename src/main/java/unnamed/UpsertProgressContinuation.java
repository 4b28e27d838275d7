/*
 * Holds the suspended state of UpsertBookProgressWorker.doWork. On resume it stores the result,
 * sets the label's sign bit and calls doWork again, passing this same object back.
 */
package unnamed;

import data.pending_work.work_manager.worker.UpsertBookProgressWorker;

public final class UpsertProgressContinuation extends Continuation2 {
	public Object result;
	public int label;
	public final UpsertBookProgressWorker worker;

	public UpsertProgressContinuation(UpsertBookProgressWorker upsertBookProgressWorker, Continuation2 continuation2) {
		super(continuation2);
		this.worker = upsertBookProgressWorker;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.worker.doWork(this);
	}
}
