/*
 * Runs work in one of two modes chosen by the constructor. Mode 0 wraps an ExecutorService and
 * chains each submitted runnable or callable as a Play services Task continuation, so each one
 * starts after the previous Task completes. Mode 1 keeps a concurrent queue, drained by whichever
 * thread claims the drain slot, and reports task failures to an uncaught-exception handler. The
 * target, lock and state fields hold different objects in each mode. Methods written for one mode
 * cast them and throw ClassCastException if called in the other.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor implements Executor {
    public final Object target;
    /**
     * Mode 0: the monitor that guards state. Mode 1: the queue of waiting runnables.
     */
    public final Object lock;
    /**
     * Mode 0: the tail Task of the chain. Mode 1: an AtomicReference to the thread currently
     * draining, null when no thread is.
     */
    public Object state;
    public final byte mode;

    public SerialExecutor(ExecutorService executorService) {
        this.mode = 0;
        this.lock = new Object();
        this.state = Tasks.forResult(null);
        this.target = executorService;
    }

    public SerialExecutor(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.mode = 1;
        this.lock = new ConcurrentLinkedQueue();
        this.state = new AtomicReference(null);
        this.target = uncaughtExceptionHandler;
    }

    public BoundaryPair schedule(ScheduledExecutorService scheduledExecutorService, Runnable runnable, long j, TimeUnit timeUnit) {
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable);
        return new BoundaryPair(scheduledRunnable, scheduledExecutorService.schedule(new RunnableTask((byte) 7, this, (ScheduledRunnable) scheduledRunnable, runnable, false), j, timeUnit));
    }

    public Task continueWithRunnable(Runnable runnable) {
        Task continueWithTask;
        // The tail is read and replaced under the lock, so two callers can never continue from the
        // same tail, and each new task follows the one before it.
        synchronized (this.lock) {
            continueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.target, new DispatchingCallback(runnable, (byte) 7));
            this.state = continueWithTask;
        }
        return continueWithTask;
    }

    public Task continueWithCallable(Callable callable) {
        Task continueWithTask;
        synchronized (this.lock) {
            continueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.target, new DispatchingCallback(callable, (byte) 6));
            this.state = continueWithTask;
        }
        return continueWithTask;
    }

    @Override
    public final void execute(Runnable runnable) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;

            default:
                enqueue(runnable);
                drainQueue();
                return;
        }
    }

    public void drainQueue() {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) this.lock;
        AtomicReference atomicReference = (AtomicReference) this.state;
        // The outer loop re-checks the queue after the slot is released. An item added by a thread
        // that found the slot taken just before the release is picked up here rather than left
        // waiting.
        do {
            Thread currentThread = Thread.currentThread();
            // The slot is claimed by compare-and-set. If another thread holds it, that thread will
            // run what was just queued, so this call returns; if the slot was freed in between,
            // the claim is retried.
            while (!atomicReference.compareAndSet(null, currentThread)) {
                if (atomicReference.get() != null) {
                    return;
                }
            }
            while (true) {
                try {
                    Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
                    if (runnable != null) {
                        try {
                            runnable.run();
                        } catch (Throwable th) {
                            // A failing runnable is reported to the handler, and draining goes on
                            // with the next one.
                            Thread currentThread2 = Thread.currentThread();
                            ((Thread.UncaughtExceptionHandler) this.target).uncaughtException(currentThread2, th);
                        }
                    } else {
                        atomicReference.set(null);
                        break;
                    }
                } catch (Throwable th2) {
                    // If the handler itself throws, the slot is released before rethrowing, so
                    // later calls can still drain.
                    atomicReference.set(null);
                    throw th2;
                }
            }
        } while (!concurrentLinkedQueue.isEmpty());
    }

    public void enqueue(Runnable runnable) {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) this.lock;
        // A null is rejected before queuing, since poll returning null is how the drain loop
        // detects an empty queue.
        SharedHelpers.checkNotNullMessage(runnable, "runnable is null");
        concurrentLinkedQueue.add(runnable);
    }

    public void checkOnContext() {
        // Passes only on the thread that currently holds the drain slot, that is, from inside a
        // runnable being run by drainQueue.
        SharedHelpers.checkStateMessage("Not called from the SynchronizationContext", Thread.currentThread() == ((AtomicReference) this.state).get());
    }
}
