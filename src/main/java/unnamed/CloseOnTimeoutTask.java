package unnamed;

import java.io.InterruptedIOException;

/**
 * Task that runs its host's worker on the calling thread and stops it by setting a flag on that
 * worker.
 */
public final class CloseOnTimeoutTask extends CancellableTask {
    public final TaskHost owner;

    public CloseOnTimeoutTask(TaskHost host) {
        this.owner = host;
    }

    @Override
    public final void cancel() {
        // Only the flag is set here, so the work stops only where the worker's run reads it.
        this.owner.worker.cancelled = true;
    }

    @Override
    public final Object execute() throws InterruptedIOException, TaskException {
        this.owner.worker.run();
        return null;
    }
}
