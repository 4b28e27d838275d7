package unnamed

import android.app.Service
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

/** Watches the summary's media session: when its playback stops or ends, [service] stops. */
class SessionCallback(private val service: Service) : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (state?.state == PlaybackStateCompat.STATE_STOPPED) service.stopSelf()
    }
}
