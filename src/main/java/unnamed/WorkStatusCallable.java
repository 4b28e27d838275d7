/*
 * Callable that uses its type byte to pick one of two checks on a WorkRunner. Type 0 reads the
 * in-memory work spec and returns a Boolean based on its state and next run time. Any other type
 * tries to move the stored work from ENQUEUED to RUNNING through the DAO and returns whether it
 * did.
 */
package unnamed;

import java.util.concurrent.Callable;
import androidx.work.Logger;

public final class WorkStatusCallable implements Callable
{

    public final byte type;
    public final WorkRunner work;
    
    public WorkStatusCallable(final WorkRunner work, final byte type) {
        super();
        this.type = type;
        this.work = work;
    }
    
    @Override
    public final Object call() {
        final byte type = this.type;
        final WorkRunner work = this.work;
        switch (type) {
            case 0: {
                boolean scheduled = true;
                final WorkSpec workSpec = work.workSpec;
                final WorkState state = workSpec.state;
                final WorkState enqueued = WorkState.ENQUEUED;
                Boolean value = null;
                // Any state other than ENQUEUED returns true at once, without looking at run
                // times.
                if (state != enqueued) {
                    final int logTag = WorkerDefaults.logTag;
                    Logger.get().getClass();
                    value = true;
                }
                else {
                    // scheduled stays true for periodic work. One-off work keeps it only when
                    // retryCount is above zero, because the state is already known to be ENQUEUED
                    // here.
                    if (!workSpec.isPeriodic()) {
                        if (workSpec.state != enqueued || workSpec.retryCount <= 0) {
                            scheduled = false;
                        }
                    }
                    // Example: a one-off spec with retryCount 0 has scheduled false, so the result
                    // is false even if nextRunTime is in the future. With retryCount 2 and
                    // nextRunTime a minute ahead, the result is true.
                    if (System.currentTimeMillis() < workSpec.nextRunTime() && scheduled) {
                        final Logger logs = Logger.get();
                        final int logTag = WorkerDefaults.logTag;
                        logs.getClass();
                        value = true;
                    }
                    else {
                        value = false;
                    }
                }
                return value;
            }
            default: {
                final WorkSpecDao dao = work.workSpecDao;
                final String workId = work.workId;
                final WorkState state = dao.getState(workId);
                final WorkState enqueued = WorkState.ENQUEUED;
                boolean started = false;
                // Only ENQUEUED work is changed, and any other state returns false with no writes.
                // The steps run in order: set RUNNING, run an IdAction in a transaction on
                // dao.database, then store stop reason -256.
                if (state == enqueued) {
                    dao.setState(WorkState.RUNNING, workId);
                    ((Number) DatabaseUtils.runTransaction(dao.database, false, true, new IdAction(workId, (byte) 26))).intValue();
                    dao.setStopReason(-256, workId);
                    started = true;
                }
                return started;
            }
        }
    }
}
