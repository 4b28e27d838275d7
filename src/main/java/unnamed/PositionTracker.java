/*
 * Each poll reads the current item, indices, position and duration from the holder's delegate and
 * schedules message 3 on the holder's scheduler. While playback has not reached its end, the
 * message is timed for the moment the end is due. At the end, the first poll records the start
 * time and position identity, and the next check is set one interval later. A later poll at the
 * same item that finds the interval elapsed sends a PlaybackFailure with code 1003 to the error
 * listener.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

/// Watches playback that has reached its end position and reports a timeout when it stays there
/// for longer than the interval.
public final class PositionTracker {
    public final ServiceHolder playerHolder;
    public final int pollIntervalMs;
    public boolean isTracking;
    public Object lastPeriod;
    public long trackingStartMs;
    public int lastPeriodIndex;
    public int lastWindowIndex;

    public PositionTracker(ServiceHolder playerHolder, int intervalMs) {
        this.playerHolder = playerHolder;
        this.pollIntervalMs = intervalMs;
    }

    public final void poll() {
        ServiceHolder serviceHolder = this.playerHolder;
        TimelinePeriod period = (TimelinePeriod) serviceHolder.state;
        MessageScheduler scope = (MessageScheduler) serviceHolder.lazyValue;
        SimpleServiceOwner manager = (SimpleServiceOwner) serviceHolder.delegate;

        MediaTimeline timeline = manager.getTimeline();
        // With an empty timeline there is no current item, and the duration stays unknown unless a
        // window index is reported.
        Object obj = timeline.isEmpty() ? null : timeline.getItem(manager.getCurrentIndex());
        int currentWindowIndex = manager.getWindowIndex();
        int currentPeriodIndex = manager.getPeriodIndex();

        long currentPosMs = manager.getPositionMs();
        // Unknown duration.
        long duration = -9223372036854775807L;

        // A window index of -1 means the position is measured within the period: the period's
        // offset is subtracted and the period's duration is used, both converted from
        // microseconds.
        if (obj != null && currentWindowIndex == -1) {
            timeline.getPeriod(obj, period);
            currentPosMs -= ExecutorUtils.usToMs(period.offsetUs);
            duration = ExecutorUtils.usToMs(period.durationUs);
        } else if (currentWindowIndex != -1) {
            duration = manager.getDuration();
        }

        boolean playWhenReady = manager.getPlayWhenReady();

        // Not playing, unknown duration or not yet at the end: any pending message is dropped and
        // tracking stops, so the next end-of-playback poll starts timing afresh.
        if (!playWhenReady || duration == -9223372036854775807L || currentPosMs < duration) {
            scope.removeMessages(3);

            if (playWhenReady && duration != -9223372036854775807L) {
                long delayMs = duration - currentPosMs;
                // The remaining time is divided by the playback speed and rounded up; for example,
                // 1000 ms left at speed 2.0 gives a 500 ms delay, and at speed 0.5 it gives 2000
                // ms.
                int delay = (int) Math.ceil(delayMs / manager.getPlaybackParameters().speed);
                scope.handler.sendEmptyMessageDelayed(3, delay);
            }

            this.isTracking = false;
            return;
        }

        ((PlayerClock) serviceHolder.scope).getClass();
        long nowMs = SystemClock.elapsedRealtime();

        // Timing restarts whenever the item, window or period differs from the last poll, so the
        // interval is only measured for one unchanged position.
        if (!this.isTracking ||
                !Objects.equals(obj, this.lastPeriod) ||
                currentWindowIndex != this.lastWindowIndex || currentPeriodIndex != this.lastPeriodIndex) {

            this.isTracking = true;
            this.trackingStartMs = nowMs;
            this.lastPeriod = obj;
            this.lastWindowIndex = currentWindowIndex;
            this.lastPeriodIndex = currentPeriodIndex;

            scope.removeMessages(3);

            // At the next poll, elapsed will usually have reached pollIntervalMs if nothing
            // changed meanwhile.
            scope.handler.sendEmptyMessageDelayed(3, this.pollIntervalMs);
            return;
        }

        long elapsed = nowMs - this.trackingStartMs;

        // No message is scheduled in this branch; for example, with a 2000 ms interval, a poll
        // 2500 ms after timing started reports the error.
        if (elapsed >= this.pollIntervalMs) {
            ErrorReporterHolder bitmapWrapper = (ErrorReporterHolder) serviceHolder.owner;
            PlaybackTimeout memoryClass = new PlaybackTimeout(3, this.pollIntervalMs);
            bitmapWrapper.listener.onPlayerError(new PlaybackFailure(2, 1003, memoryClass));
        }
    }
}
