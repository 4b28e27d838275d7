/*
 * Runnable that calls doWork and, when doWork throws an Exception, passes it to the
 * TaskCompletionSource through setException instead of letting run throw.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CompletionSourceTask implements Runnable {
	private final TaskCompletionSource taskSource;

	public CompletionSourceTask() {
		this.taskSource = null;
	}

	public void setException(java.lang.Exception e) {
		// With the no-argument constructor the source is null, so the exception is dropped.
		if (this.taskSource != null) {
			this.taskSource.trySetException(e);
		}
	}

	public final TaskCompletionSource getTaskSource() {
		return this.taskSource;
	}

	@Override
	public final void run() {
		try {
			this.doWork();
		} catch (java.lang.Exception e) {
			this.setException(e);
		}
	}

	public CompletionSourceTask(TaskCompletionSource taskSource) {
		this.taskSource = taskSource;
	}

	public abstract void doWork();
}
