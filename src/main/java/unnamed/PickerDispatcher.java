/*
 * Holds calls until a CallPicker can place them on a transport. createCall tries the current
 * picker and queues a PendingCall when there is none, or when the picker has not changed since its
 * last failed pick. updatePicker replays queued calls against each new picker. The picker, its
 * version, the error, the pending set and the tasks are guarded by lock; scheduled work runs when
 * drain is called after the lock is released. createRunnable must run first, because it creates
 * the tasks the other methods schedule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class PickerDispatcher implements ManagedTransport {

    public ListenerAdapter backend;
    public final SerialScheduler scheduler;
    public final Executor callbackExecutor;
    /**
     * Scheduled once after shutdown when no call is pending; it is cleared after scheduling, so it
     * is queued at most once.
     */
    public TransportTask pendingTask;
    public TransportTask deactivateTask;
    /**
     * Queued calls in insertion order; attach swaps it for an immutable empty list.
     */
    public Collection pendingCalls;
    public TransportTask activateTask;
    public CallPicker picker;
    /**
     * Bumped on every updatePicker, even to null, so createCall can see whether the picker changed
     * while it picked outside the lock.
     */
    public long pickerVersion;
    /**
     * First shutdown status; once set, new calls fail at once and later detach calls are ignored.
     */
    public CallStatus error;
    public final TraceId tracker;
    public final Object lock;

    public PickerDispatcher(Executor callbackExecutor, SerialScheduler scheduler) {
        this.tracker = TraceId.create(PickerDispatcher.class, null);
        this.lock = new Object();
        this.pendingCalls = new LinkedHashSet();
        this.callbackExecutor = callbackExecutor;
        this.scheduler = scheduler;
    }

    // Fails every pending call with the given status after shutting down.
    @Override
    public final void attach(CallStatus status) {
        // detach records the status first, so createCall stops queueing before the pending calls
        // are failed below.
        this.detach(status);
        Collection calls;
        TransportTask task;
        synchronized (this.lock) {
            calls = this.pendingCalls;
            task = this.pendingTask;
            this.pendingTask = null;
            if (!calls.isEmpty()) {
                this.pendingCalls = Collections.EMPTY_LIST;
            }
        }
        // If detach found no pending calls, it already scheduled and cleared pendingTask, so task
        // is null here and the set is empty.
        if (task != null) {
            for (Object element : calls) {
                PendingCall call = (PendingCall) element;
                // Each queued call gets a stream failing with the status and REFUSED progress; a
                // returned start task runs on this thread.
                StreamStartTask startTask = call.setStream(new FailedStream(status, StreamProgress.REFUSED, call.tracers));
                if (startTask != null) {
                    startTask.run();
                }
            }
            // The pending task goes to the scheduler only after every queued call has been failed.
            this.scheduler.execute(task);
        }
    }

    @Override
    public final Runnable createRunnable(ListenerHandle listener) {
        ListenerAdapter adapter = (ListenerAdapter) listener;
        // Tasks 0, 1 and 2 are the activate, deactivate and pending tasks that the other methods
        // schedule.
        this.backend = adapter;
        this.activateTask = new TransportTask(adapter, (byte) 0);
        TransportTask task = new TransportTask(adapter, (byte) 1);
        this.deactivateTask = task;
        this.pendingTask = new TransportTask(adapter, (byte) 2);
        return null;
    }

    // Picks a transport for the call, retrying while the picker changes; otherwise queues the call.
    @Override
    public final CallStream createCall(MethodSpec method, HeaderSet headers, CallSettings settings, RememberedValue[] tracers) {
        try {
            PickRequest request = new PickRequest(method, headers, settings);
            CallPicker lastPicker = null;
            // A null lastPicker marks the first pass, so the current picker is always tried at
            // least once.
            long version = -1L;
            while (true) {
                CallPicker currentPicker;
                synchronized (this.lock) {
                    CallStatus status = this.error;
                    if (status != null) {
                        return new FailedStream(status, tracers);
                    }
                    currentPicker = this.picker;
                    if (currentPicker == null) {
                        return this.createPendingCall(request, tracers);
                    }
                    // Retrying only helps if updatePicker ran since the last failed pick; if a
                    // pick failed at version 4 and the version is still 4, the call is queued
                    // instead.
                    if (lastPicker != null && version == this.pickerVersion) {
                        return this.createPendingCall(request, tracers);
                    }
                    version = this.pickerVersion;
                }
                // The pick runs outside lock, so the picker may change meanwhile; a null
                // waitForReady counts as false.
                CallTransport transport = TransportUtils.resolveTransport(currentPicker.pick(request), Boolean.TRUE.equals(settings.waitForReady));
                if (transport != null) {
                    return transport.newStream(request.method, request.headers, request.settings, tracers);
                }
                lastPicker = currentPicker;
            }
        }
        finally {
            // Draining in finally runs tasks scheduled under the lock, such as activateTask, on
            // every exit path.
            this.scheduler.drain();
        }
    }

    @Override
    public final TraceId getTracker() {
        return this.tracker;
    }

    @Override
    public final void detach(CallStatus status) {
        synchronized (this.lock) {
            // Only the first status is kept; a repeat call returns without draining.
            if (this.error != null) {
                return;
            }
            this.error = status;
            this.scheduler.schedule(new DeferredAction((byte) 11, this, status, false));
            // While calls are still pending, pendingTask waits for updatePicker or attach to clear
            // them.
            if (!this.hasPendingCalls()) {
                TransportTask task = this.pendingTask;
                if (task != null) {
                    this.scheduler.schedule(task);
                    this.pendingTask = null;
                }
            }
        }
        this.scheduler.drain();
    }

    public final PendingCall createPendingCall(PickRequest request, RememberedValue[] tracers) {
        PendingCall call = new PendingCall(this, request, tracers);
        // Callers here already hold the reentrant lock, so the add and the size read stay
        // consistent.
        this.pendingCalls.add(call);
        int size;
        synchronized (this.lock) {
            size = this.pendingCalls.size();
        }
        // Only the change from empty to one pending call schedules activateTask; it runs when the
        // caller drains.
        if (size == 1) {
            this.scheduler.schedule(this.activateTask);
        }
        for (RememberedValue tracer : tracers) {
            // Each tracer is told that its call is waiting for a transport.
            tracer.markPending();
        }
        return call;
    }

    public final boolean hasPendingCalls() {
        synchronized (this.lock) {
            return !this.pendingCalls.isEmpty();
        }
    }

    public final void updatePicker(CallPicker newPicker) {
        ArrayList snapshot;
        synchronized (this.lock) {
            this.picker = newPicker;
            // The version advances even for null, so a createCall whose pick failed against the
            // old picker will retry against the new state.
            ++this.pickerVersion;
            // A null picker leaves queued calls waiting; nothing is replayed.
            if (newPicker == null || !this.hasPendingCalls()) {
                return;
            }
            // A copy is taken so picks and stream creation run outside lock while new calls may
            // still be queued.
            snapshot = new ArrayList(this.pendingCalls);
        }
        ArrayList handled = new ArrayList();
        for (Object element : snapshot) {
            PendingCall call = (PendingCall) element;
            PickOutcome outcome = newPicker.pick(call.request);
            CallSettings settings = call.request.settings;
            CallTransport transport = TransportUtils.resolveTransport(outcome, Boolean.TRUE.equals(settings.waitForReady));
            if (transport != null) {
                // A call's own executor, when set, overrides callbackExecutor for starting its
                // stream.
                Executor executor = this.callbackExecutor;
                Executor callExecutor = settings.executor;
                if (callExecutor != null) {
                    executor = callExecutor;
                }
                CallContext context = call.context;
                // The call's context is attached while the stream is created and restored in
                // finally, even if newStream throws.
                CallContext previous = context.attach();
                CallStream stream;
                try {
                    PickRequest request = call.request;
                    stream = transport.newStream(request.method, request.headers, request.settings, call.tracers);
                }
                finally {
                    context.detach(previous);
                }
                StreamStartTask startTask = call.setStream(stream);
                if (startTask != null) {
                    executor.execute(startTask);
                }
                // Calls whose pick gives no transport stay queued for the next picker.
                handled.add(call);
            }
        }
        synchronized (this.lock) {
            // If attach emptied the set meanwhile, the method returns without removing, scheduling
            // or draining.
            if (!this.hasPendingCalls()) {
                return;
            }
            this.pendingCalls.removeAll(handled);
            if (this.pendingCalls.isEmpty()) {
                this.pendingCalls = new LinkedHashSet();
            }
            if (!this.hasPendingCalls()) {
                // Once every queued call has a stream, deactivateTask is scheduled; after shutdown
                // the pending task follows, at most once.
                this.scheduler.schedule(this.deactivateTask);
                if (this.error != null) {
                    TransportTask task = this.pendingTask;
                    if (task != null) {
                        this.scheduler.schedule(task);
                        this.pendingTask = null;
                    }
                }
            }
        }
        this.scheduler.drain();
    }
}
