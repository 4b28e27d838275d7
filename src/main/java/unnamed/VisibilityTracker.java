/*
 * Node that tells onChanged whether its bounds are more than half shown. updateVisibility computes
 * the shown fraction and keeps the latest state in visible and the last reported state in
 * notifiedVisible. Becoming hidden is reported at once, while becoming visible is left to a
 * coroutine held in pendingJob, which any later change cancels. onStart registers an observer, and
 * pause, stop and reset force the hidden state.
 */
package unnamed;

public final class VisibilityTracker extends ModifierNode implements LayoutAwareNode, ObserverNode {
    /**
     * The observer registered by onStart. It is disposed before being replaced on each start.
     */
    public ObserverHandle job;
    public LaunchHandle pendingJob;
    /**
     * The latest computed state. It differs from notifiedVisible while a visible report is still
     * pending.
     */
    public boolean visible;
    /**
     * The last value passed to onChanged.
     */
    public boolean notifiedVisible;
    public BoundsRect currentBounds;
    public BoundsRect pendingBounds;
    public VisibilityCallback onChanged;
    public RoomDatabaseHelper host;
    public final NodeCallback refreshTask;

    public VisibilityTracker(RoomDatabaseHelper rootCoordinates, VisibilityCallback callback) {
        this.onChanged = callback;
        this.host = rootCoordinates;
        this.refreshTask = new NodeCallback(this, (byte) 19);
    }

    @Override
    public final void onPause() {
        resetVisibility();
    }

    @Override
    public final void onStart() {
        ObserverHandle observerHandle = this.job;
        if (observerHandle != null) {
            // Disposing the old registration first keeps two observers from running refreshTask
            // after repeated starts.
            observerHandle.dispose();
        }
        this.job = ImageFormats.registerObserver(this, this.refreshTask);
        scheduleRefresh();
    }

    @Override
    public final void onStop() {
        ObserverHandle observerHandle = this.job;
        if (observerHandle != null) {
            observerHandle.dispose();
        }
        resetVisibility();
    }

    @Override
    public final void onReset() {
        resetVisibility();
        ActiveJob activeJob = this.pendingJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        this.pendingJob = null;
        this.visible = false;
        this.currentBounds = null;
        this.pendingBounds = null;
    }

    public final void updateVisibility(BoundsRect size, BoundsRect nullableCoordinates) {
        // Stored before any check so that scheduleRefresh can replay these bounds once the host is
        // gone.
        this.currentBounds = size;
        // Without a clip rect the update waits until the host coordinates are gone.
        if (nullableCoordinates != null || this.host == null) {
            boolean nowVisible = false;
            float visibleFraction;
            if (nullableCoordinates != null) {
                long topLeft = nullableCoordinates.topLeft;
                long bottomRight = nullableCoordinates.bottomRight;
                // Each long packs two ints, the first coordinate in the high 32 bits and the
                // second in the low 32, and the int cast keeps the low half. For example,
                // 0x0000000A00000014 gives (10, 20).
                visibleFraction = size.overlapFraction((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
            } else {
                long boundsSize = size.size;
                // Without a clip rect, the rect runs from (0, 0) to the bounds' own packed size.
                visibleFraction = size.overlapFraction(0, 0, (int) (boundsSize >> 32), (int) boundsSize);
            }
            // Counts as visible when more than half of the bounds is shown.
            if (visibleFraction > 0.5f || visibleFraction == 1.0f) {
                nowVisible = true;
            }
            // Only a change from the last computed state has any effect, so repeated equal results
            // do nothing.
            if (nowVisible != this.visible) {
                this.visible = nowVisible;
                ActiveJob activeJob = this.pendingJob;
                if (activeJob != null) {
                    activeJob.cancel(null);
                }
                this.pendingJob = null;
                // If the new state matches the last report, cancelling the job is enough. For
                // example, a brief show and then hide before the job runs never calls onChanged.
                if (nowVisible != this.notifiedVisible) {
                    if (nowVisible) {
                        this.pendingJob = CoroutineLauncher.launch(getCoroutineScope(), null, null, new NodeCoroutineBlock(this, null, (byte) 16), 3);
                        // Becoming visible is not reported here. The report is left to the
                        // launched job.
                        return;
                    }
                    // Becoming hidden is reported straight away.
                    notifyVisibility();
                }
            }
        }
    }

    /**
     * Forces the hidden state, and reports it only if visible was the last value reported.
     */
    public final void resetVisibility() {
        ActiveJob activeJob = this.pendingJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        this.pendingJob = null;
        visible = false;
        if (notifiedVisible) {
            notifyVisibility();
        }
    }

    public final void notifyVisibility() {
        ActiveJob activeJob = this.pendingJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        this.pendingJob = null;
        // The pending job is cancelled first so that a launched report does not also run.
        // notifiedVisible is updated after the callback.
        this.onChanged.invoke(this.visible);
        this.notifiedVisible = this.visible;
    }

    public final void scheduleRefresh() {
        BoundsRect lastSize;
        // With no host, a refresh replays the stored bounds without a clip rect. This happens only
        // when pendingBounds was set, and clearing it makes the replay run once.
        if (this.host == null) {
            if (this.pendingBounds != null) {
                this.pendingBounds = null;
                lastSize = this.currentBounds;
                if (lastSize != null) {
                    updateVisibility(lastSize, null);
                }
            }
            return;
        }
        // With a host, the refresh goes to a NodeBlock run through FlowOps.observeReads.
        FlowOps.observeReads(this, new NodeBlock(this, (byte) 8));
    }

    @Override
    public final void onDisplayChanged() {
        scheduleRefresh();
    }

}
