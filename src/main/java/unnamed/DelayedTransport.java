/*
 * Wraps a connection transport. Calls whose settings carry credentials request two tokens and
 * receive a placeholder stream, while calls without credentials go straight to the delegate. One
 * atomic counter both marks shutdown and tracks credentialed calls in progress. While that count
 * is above zero, shutdown and shutdownNow requests are stored, and drainPendingCalls replays them
 * once it reaches zero. After shutdown, new streams fail with the stored status.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class DelayedTransport extends ForwardingTransport {
    /**
     * Status from the first shutdown or shutdownNow. It is volatile because newStream reads it
     * outside the lock to build failing streams.
     */
    public volatile CallStatus shutdownStatus;
    public final ConnectionTransport delegate;
    /**
     * Deferred shutdownNow status, set and cleared only under the instance lock.
     */
    public CallStatus pendingStatus;

    /**
     * Deferred shutdown status, handled the same way as the deferred shutdownNow status.
     */
    public CallStatus pendingShutdownStatus;
    // below zero until shut down; afterwards it counts the appliers still running
    public final AtomicInteger pendingCount = new AtomicInteger(-2147483647);
    /**
     * Callback handed to each MetadataApplier this transport creates.
     */
    public final ApplierCallback delayedCallback = new ApplierCallback(this, (byte) 12);

    public DelayedTransport(final TransportFactory state, final ConnectionTransport delegate, final String name) {
        Check.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void shutdown(final CallStatus status) {
        Check.checkNotNull(status, "status");
        synchronized (this) {
            // A negative count means no shutdown yet, so the status is recorded and
            // Integer.MAX_VALUE is added. For example, -2147483647 with two calls pending is
            // -2147483645, which becomes 2.
            if (this.pendingCount.get() < 0) {
                this.shutdownStatus = status;
                this.pendingCount.addAndGet(Integer.MAX_VALUE);
            } else if (this.pendingShutdownStatus != null) {
                return;
            }
            // Calls are still pending, so the status is kept for drainPendingCalls instead of
            // shutting the delegate down now.
            if (this.pendingCount.get() != 0) {
                this.pendingShutdownStatus = status;
                return;
            }
        }
        // Runs outside the lock, only when the count is zero.
        super.shutdown(status);
    }

    @Override
    public final CallStream newStream(final MethodInfo method, final CallHeaders headers, final CallSettings settings, final StreamTracer[] tracers) {
        TokenProviders credentials = settings.credentials;
        if (credentials == null) {
            credentials = null;
        }
        // Credentialed path: the call registers on the counter before requesting tokens, so a
        // shutdown that arrives meanwhile sees a nonzero count and is deferred.
        if (credentials != null) {
            final MetadataApplier applier = new MetadataApplier(this.delegate, method, headers, settings, this.delayedCallback, tracers);
            // A positive result means shutdown already happened. The increment is undone at once,
            // an undo that brings the count to zero runs drainPendingCalls, and the call gets a
            // failing stream with the shutdown status.
            if (this.pendingCount.incrementAndGet() > 0) {
                final DelayedTransport delayedTransport = (DelayedTransport) this.delayedCallback.owner;
                if (delayedTransport.pendingCount.decrementAndGet() == 0) {
                    delayedTransport.drainPendingCalls();
                }
                return new FailingStream(this.shutdownStatus, tracers);
            }
            try {
                final Task[] tasks = new Task[2];
                // Both token requests start here; the listener runs on the main helper executor
                // once both tasks complete.
                final Task task = tasks[0] = credentials.primary.getToken();
                final Task task2 = tasks[1] = credentials.secondary.getToken();
                Tasks.whenAll(tasks).addOnCompleteListener(MainExecutors.DEFAULT_HELPER, new TokenListener(task, applier, task2, (byte) 2));
            }
            catch (Throwable t) {
                // A throw while requesting tokens becomes an UNAUTHENTICATED failure on the
                // applier instead of escaping newStream.
                applier.fail(CallStatus.UNAUTHENTICATED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(t));
            }
            CallStream stream;
            // If the applier already has a stream, that stream is returned. Otherwise a
            // PendingStream is installed under the applier's lock as both its stream and its
            // delayed stream.
            synchronized (applier.lock) {
                stream = applier.stream;
                if (stream == null) {
                    final PendingStream pendingStream = new PendingStream();
                    stream = pendingStream;
                    applier.delayedStream = pendingStream;
                    applier.stream = stream;
                }
            }
            return stream;
        }
        // Uncredentialed path: any non-negative count means shutdown happened, so the call fails
        // instead of reaching the delegate.
        if (this.pendingCount.get() >= 0) {
            return new FailingStream(this.shutdownStatus, tracers);
        }
        return this.delegate.newStream(method, headers, settings, tracers);
    }

    @Override
    public final void shutdownNow(final CallStatus status) {
        Check.checkNotNull(status, "status");
        synchronized (this) {
            // Flips the counter if no shutdown has yet. A later shutdownNow returns if a deferred
            // shutdownNow status is already stored.
            if (this.pendingCount.get() < 0) {
                this.shutdownStatus = status;
                this.pendingCount.addAndGet(Integer.MAX_VALUE);
            } else if (this.pendingStatus != null) {
                return;
            }
            if (this.pendingCount.get() != 0) {
                this.pendingStatus = status;
                return;
            }
        }
        super.shutdownNow(status);
    }

    @Override
    public final ConnectionTransport delegate() {
        return this.delegate;
    }

    /**
     * Does nothing while any call is pending. Otherwise it takes and clears both deferred statuses
     * under the lock, then applies shutdownNow before shutdown outside the lock, so each deferred
     * status is replayed at most once.
     */
    public final void drainPendingCalls() {
        final CallStatus pendingStatus;
        final CallStatus pendingShutdownStatus;
        synchronized (this) {
            if (this.pendingCount.get() != 0) {
                return;
            }
            pendingStatus = this.pendingStatus;
            pendingShutdownStatus = this.pendingShutdownStatus;
            this.pendingStatus = null;
            this.pendingShutdownStatus = null;
        }
        if (pendingStatus != null) {
            super.shutdownNow(pendingStatus);
        }
        if (pendingShutdownStatus != null) {
            super.shutdown(pendingShutdownStatus);
        }
    }
}
