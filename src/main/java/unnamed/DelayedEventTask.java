/*
 * Runnable that reports a timed event through the owner's EventCollector. It builds an EventStamp
 * from the last TrackPosition in the tracker's queue, or from null when that queue is empty. It
 * then sends a ReportedEvent carrying code, start and end time under type 1006.
 */
package unnamed;

public final class DelayedEventTask implements Runnable {
    public final ListenerBridge owner;
    public final int code;
    public final long startTime;
    public final long endTime;

    public DelayedEventTask(ListenerBridge listenerBridge, int i, long j, long j2) {
        this.owner = listenerBridge;
        this.code = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public final void run() {
        EventCollector collector = this.owner.collector;
        QueueTracker tracker = collector.queueTracker;
        EventStamp eventStamp = collector.eventTimeFor(((EmptyOptions) tracker.queue).isEmpty() ? null : (TrackPosition) ViewUtils.lastOrNull((EmptyOptions) tracker.queue));
        collector.sendEvent(eventStamp, 1006, new ReportedEvent(eventStamp, this.code, this.startTime, this.endTime));
    }
}
