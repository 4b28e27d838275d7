/*
 * Sends each transfer notification to every registered observer by posting one task per entry to
 * that entry's handler through ExecutorUtils.post. Each task captures the entry's callback
 * together with any event, progress value or error. Iterating the copy-on-write list walks a
 * snapshot, so observers added or removed during a notify are not seen by that pass and cause no
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverDispatcher {
    public final TrackPosition callbacks;
    public final CopyOnWriteArrayList observers;
    public final int version;

    public ObserverDispatcher(CopyOnWriteArrayList observers, int version, TrackPosition callbacks) {
        this.observers = observers;
        this.version = version;
        this.callbacks = callbacks;
    }

    public final void notifyEvent(Event event) {
        // The cast is unchecked: an element that is not an ObserverEntry throws ClassCastException
        // partway through, after earlier entries were already posted.
        for (ObserverEntry entry : (CopyOnWriteArrayList<ObserverEntry>) observers) {
            TransferCallback callback = entry.callback;
            ExecutorUtils.post(entry.handler, new NotifyTask(this, callback, event, (byte) 8));
        }
    }

    public final void notifyStarted() {
        for (ObserverEntry entry : (CopyOnWriteArrayList<ObserverEntry>) observers) {
            TransferCallback callback = entry.callback;
            ExecutorUtils.post(entry.handler, new StartTask(this, callback, (byte) 1));
        }
    }

    public final void notifyProgress(int progress) {
        for (ObserverEntry entry : (CopyOnWriteArrayList<ObserverEntry>) observers) {
            TransferCallback callback = entry.callback;
            ExecutorUtils.post(entry.handler, new TaskRunnable2(this, callback, progress, (byte) 1));
        }
    }

    public final void notifyError(Exception error) {
        for (ObserverEntry entry : (CopyOnWriteArrayList<ObserverEntry>) observers) {
            TransferCallback callback = entry.callback;
            ExecutorUtils.post(entry.handler, new NotifyTask(this, callback, error, (byte) 7));
        }
    }

    /**
     * Posts a StartTask like notifyStarted, differing only in the byte passed.
     */
    public final void notifyComplete() {
        for (ObserverEntry entry : (CopyOnWriteArrayList<ObserverEntry>) observers) {
            TransferCallback callback = entry.callback;
            ExecutorUtils.post(entry.handler, new StartTask(this, callback, (byte) 0));
        }
    }
}
