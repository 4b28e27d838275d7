/*
 * ExecutionListener that reacts to each execution callback by queueing a StopWorkRunnable, built
 * from the stored database, schedulers and processor, on the stored executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkerExecutor implements ExecutionListener {

    public final Executor executor;
    public final WorkDatabase database;
    public final List schedulers;
    public final Processor processor;

    public WorkerExecutor(Executor executor, WorkDatabase workDatabase, List schedulers, Processor processor) {
        this.executor = executor;
        this.database = workDatabase;
        this.schedulers = schedulers;
        this.processor = processor;
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        // The runnable is handed to the executor rather than run inline, so the callback returns
        // at once and the executor decides where it runs; the byte 16 is passed through unchanged.
        executor.execute(new StopWorkRunnable(database, id, schedulers, processor, (byte) 16));
    }
}
