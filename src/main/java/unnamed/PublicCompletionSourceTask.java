package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class PublicCompletionSourceTask implements Runnable {
	public final TaskCompletionSource taskSource;

	public PublicCompletionSourceTask() {
		this.taskSource = null;
	}

	/**
	 * Only Exception is caught, so Errors still escape run. With no task source, a failure from
	 * doWork is dropped.
	 */
	@Override
	public final void run() {
		try {
			this.doWork();
		} catch (java.lang.Exception ex) {
			if (this.taskSource != null) {
				this.taskSource.trySetException(ex);
			}
		}
	}

	public PublicCompletionSourceTask(TaskCompletionSource taskSource) {
		this.taskSource = taskSource;
	}

	public abstract void doWork();
}
