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
		// Every mode runs the task at once on the caller's thread.
		switch (this.mode) {
			case 0: {
				runnable.run();
				return;
			}
			case 1: {
				runnable.run();
				return;
			}
		}
		runnable.run();
	}
}
