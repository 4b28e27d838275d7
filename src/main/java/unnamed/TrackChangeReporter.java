/*
 * Runnable that captures one track-change event and reports it to the owner's playback session on
 * whatever thread runs it.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReporter implements Runnable {
    public final PlaybackMetricsReporter owner;
    public final TrackChangeEvent event;

    public TrackChangeReporter(PlaybackMetricsReporter reporter, TrackChangeEvent trackChangeEvent) {
        this.owner = reporter;
        this.event = trackChangeEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TrackChangeEvent trackChangeEvent = this.event;
        // playbackSession is read from the owner when run executes, not when the reporter is
        // constructed.
        this.owner.playbackSession.reportTrackChangeEvent(trackChangeEvent);
    }
}
