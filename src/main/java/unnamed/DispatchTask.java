/*
 * Task whose execute picks one of three jobs from the kind set by its constructor. Kind 0 notifies
 * a ProgressBodyKey's listener while no status is set, kind 1 has a CallStream deliver, and kind 2
 * drains a TaskQueue's pending runnables. Every constructor passes a context and byte 1 to
 * TaskBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask extends TaskBase {
    public final byte kind;
    public final Object owner;

    public DispatchTask(ProgressBodyKey cls) {
        super(((StreamState) cls.state).context, (byte) 1);
        this.kind = 0;
        this.owner = cls;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ProgressBodyKey cls = (ProgressBodyKey) owner;
                TaskTracer.startTask();
                try {
                    TaskTracer.linkTask();
                    TaskTracer.impl.getClass();
                    // The listener runs only while no status has been recorded. A failure in reset
                    // becomes a DEFAULT status carrying the cause and the "Failed to call
                    // onReady." text. That status is stored before the stream is cancelled, so
                    // later runs skip the call.
                    if (((CallStatus) cls.status) == null) {
                        try {
                            ((CommonUtils5) cls.listener).reset();
                        } catch (Throwable th) {
                            CallStatus failure = CallStatus.DEFAULT.withCause(th).withDescription("Failed to call onReady.");
                            cls.status = failure;
                            ((StreamState) cls.state).stream.cancel(failure);
                        }
                    }
                } catch (Throwable th) {
                    // The tracer call has its own try, so an error from it is attached to the
                    // original as suppressed instead of replacing it.
                    try {
                        TaskTracer.impl.getClass();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                TaskTracer.impl.getClass();
                return;
            case 1:
                ((CallStream) owner).deliver();
                return;
            default:
                TaskQueue taskQueue = (TaskQueue) owner;
                // Spare list that is swapped in as the new pending list while the old one is run
                // outside the lock.
                List arrayList = new ArrayList();
                // Swap the pending list for an empty one and run its tasks until nothing is left.
                while (true) {
                    List list;
                    synchronized (taskQueue) {
                        // Pending found empty under the lock: the queue's list is set to null and
                        // the queue is marked idle, which ends the drain.
                        if (taskQueue.pending.isEmpty()) {
                            taskQueue.pending = null;
                            taskQueue.idle = true;
                            return;
                        }
                        list = taskQueue.pending;
                        taskQueue.pending = arrayList;
                    }
                    for (Runnable run : (List<Runnable>) list) {
                        run.run();
                    }
                    // The list just run is cleared and becomes the spare for the next swap, so the
                    // two lists alternate without new allocation.
                    list.clear();
                    arrayList = list;
                }
        }
    }

    /**
     * Kind 2 takes its context from the call stream but keeps only the queue as owner.
     */
    public DispatchTask(CallStream callStream, TaskQueue taskQueue) {
        super(callStream.context, (byte) 1);
        this.kind = 2;
        this.owner = taskQueue;
    }

    public DispatchTask(CallStream callStream, CallContext callContext) {
        super(callContext, (byte) 1);
        this.kind = 1;
        this.owner = callStream;
    }
}
