/*
 * Runnable that refreshes a SessionTracker's state from a PlaybackSource. Kind 0 also sends the
 * timeline to the tracker's timeline listener; every other kind only updates the state.
 */
package unnamed;

public final class ResultRunnable implements Runnable {
    public final byte kind;
    public final SessionTracker owner;
    public final PlaybackSource item;
    /**
     * Stores a kind byte that selects the branch taken in run.
     */
    public ResultRunnable(SessionTracker sessionTracker2, PlaybackSource mediaMetadata, byte b) {
        this.kind = b;
        this.owner = sessionTracker2;
        this.item = mediaMetadata;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        PlaybackSource source = this.item;
        SessionTracker tracker = this.owner;
        switch (kind) {
            case 0:
                tracker.stateHolder.update(tracker.createState(source));
                // The source's timeline is sent only if its available commands contain 17;
                // otherwise Timeline.EMPTY is sent.
                tracker.timelineListener.onTimelineChanged(
                        source.getAvailableCommands().contains(17) ? source.getCurrentTimeline() : Timeline.EMPTY);
                return;
            default:
                tracker.stateHolder.update(tracker.createState(source));
                return;
        }
    }
}
