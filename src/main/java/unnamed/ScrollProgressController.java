/*
 * Tracks how much of a node's bounds is visible and reports when that crosses one half.
 * updateProgress flips thresholdMet at the threshold: becoming visible starts a coroutine job,
 * while becoming hidden calls notifyState at once. lastNotified holds the value last given to
 * onStateChanged, so the callback fires only on real changes. Detach, deactivate and reset cancel
 * any pending job.
 */
package unnamed;

public final class ScrollProgressController extends ProgressBaseController implements ProgressListener, LifecycleListener {
    public LaunchedJob animationJob;
    public boolean lastNotified;
    public LayoutBounds currentBounds;
    public LayoutBounds previousBounds;
    public ObserverHandle progressJob;
    public VisibilityCallback onStateChanged;
    public BoundsSource source;
    public final DispatchLambda sharedListener;
    public boolean thresholdMet;

    public ScrollProgressController(BoundsSource source, VisibilityCallback onStateChanged) {
        this.onStateChanged = onStateChanged;
        this.source = source;
        this.sharedListener = new DispatchLambda(this, (byte) 24);
    }

    @Override
    public final void onDeactivate() {
        cancelPending();
    }

    @Override
    public final void onAttach() {
        ObserverHandle handle = this.progressJob;
        if (handle != null) {
            handle.release();
        }
        // The old handle is released first, so repeated attaches keep only one observer
        // registration.
        this.progressJob = NodeObservers.register(this, this.sharedListener);
        refreshBounds();
    }

    @Override
    public final void onDetach() {
        ObserverHandle handle = this.progressJob;
        if (handle != null) {
            handle.release();
        }
        cancelPending();
    }

    @Override
    public final void onReset() {
        cancelPending();
        CancellableJob job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.animationJob = null;
        this.thresholdMet = false;
        this.currentBounds = null;
        this.previousBounds = null;
    }

    public final void updateProgress(LayoutBounds bounds, LayoutBounds region) {
        this.currentBounds = bounds;
        // With a source set but no region, nothing is computed; the whole node is measured only
        // when there is no source.
        if (region != null || this.source == null) {
            boolean visible = false;
            float fraction;
            if (region != null) {
                // Each corner packs two ints in one long, x in the high 32 bits and y in the low:
                // 0x0000000A00000014 gives x 10 and y 20.
                long topLeft = region.topLeft;
                long bottomRight = region.bottomRight;
                fraction = bounds.visibleFraction((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
            } else {
                long size = bounds.size;
                fraction = bounds.visibleFraction(0, 0, (int) (size >> 32), (int) size);
            }
            // Counts as visible once more than half of it shows.
            if (fraction > 0.5f || fraction == 1.0f) {
                visible = true;
            }
            // Only a change of side acts: 0.6 after 0.7 does nothing, while 0.4 after 0.6 cancels
            // the job and, if visible was reported, notifies at once.
            if (visible != this.thresholdMet) {
                this.thresholdMet = visible;
                CancellableJob job = this.animationJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.animationJob = null;
                if (visible != this.lastNotified) {
                    if (visible) {
                        // Becoming visible launches a job instead of notifying, and the cancel
                        // above drops that job if visibility flips back before it finishes.
                        this.animationJob = CoroutineLaunch.launch(coroutineScope(), null, null, new SuspendBlock(this, null, (byte) 18), 3);
                        return;
                    }
                    notifyState();
                }
            }
        }
    }

    public final void cancelPending() {
        CancellableJob job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.animationJob = null;
        this.thresholdMet = false;
        // A pending visible report is dropped, but if visible was already reported, a hidden
        // report follows.
        if (this.lastNotified) {
            notifyState();
        }
    }

    public final void notifyState() {
        CancellableJob job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.animationJob = null;
        // lastNotified is updated after the callback, so it mirrors the last value passed to
        // onStateChanged.
        this.onStateChanged.invoke(this.thresholdMet);
        this.lastNotified = this.thresholdMet;
    }

    public final void refreshBounds() {
        if (this.source == null) {
            // Without a source, clearing a stored region triggers one recompute against the whole
            // node.
            if (this.previousBounds != null) {
                this.previousBounds = null;
                LayoutBounds bounds = this.currentBounds;
                if (bounds != null) {
                    updateProgress(bounds, null);
                }
            }
            return;
        }
        Preconditions.observeReads(this, new DispatchingThunk(this, (byte) 11));
    }

    @Override
    public final void onPositionChanged() {
        refreshBounds();
    }
}
