package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
	public final byte mode;
	
	public DirectExecutor(byte b) {
		this.mode = b;
	}
	
	private void runDirect(Runnable command) {
	}
	
	@Override
	public final void execute(Runnable runnable) {
		// Mode 0, and every value except 1, runs the task at once on the caller's thread.
		switch (this.mode) {
			case 0: {
				runnable.run();
				return;
			}
			case 1: {
				// Mode 1 drops the task without running it
				return;
			}
		}
		runnable.run();
	}
}
