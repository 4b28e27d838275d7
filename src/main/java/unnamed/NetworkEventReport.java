/*
 * Runnable that forwards one captured NetworkEvent to the reporter's playback session each time it
 * runs.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventReport
  implements Runnable
{
  public final PlaybackMetricsReporter reporter;
  public final NetworkEvent event;
  
  public NetworkEventReport(PlaybackMetricsReporter reporter, NetworkEvent event)
  {
    this.reporter = reporter;
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    NetworkEvent localNetworkEvent = event;
    reporter.playbackSession.reportNetworkEvent(localNetworkEvent);
  }
}
