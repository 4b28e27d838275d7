package unnamed

import androidx.media3.session.MediaSessionService
import feature.book_playback.BookPlaybackService

/** When the system refuses to put the playback service in the foreground, the service stops. */
class ServiceListener(private val service: BookPlaybackService) : MediaSessionService.Listener {
    override fun onForegroundServiceStartNotAllowedException() {
        service.stopServiceNow()
    }
}
