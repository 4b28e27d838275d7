/*
 * Wraps one playback state event with its reporter as a Runnable, so that sending the event to the
 * reporter's playback session can be handed to any executor and run later.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateReportTask implements Runnable
{
    public final PlaybackReporter reporter;
    public final PlaybackStateEvent event;
    
    public PlaybackStateReportTask(final PlaybackReporter reporter, final PlaybackStateEvent event) {
        this.reporter = reporter;
        this.event = event;
    }
    
    @Override
    public final void run() {
        this.reporter.playbackSession.reportPlaybackStateEvent(this.event);
    }
}
