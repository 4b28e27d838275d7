package unnamed

import android.app.Service
import android.os.PowerManager
import androidx.media3.common.Player
import org.koin.java.KoinJavaComponent

/** Holds the app's playback wake lock while the summary audio plays, so the device stays awake for it. */
class PlaybackListener(private val service: Service) : Player.Listener {
    private val wakeLock: PowerManager.WakeLock by lazy { KoinJavaComponent.get(PowerManager.WakeLock::class.java) }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            if (!wakeLock.isHeld) wakeLock.acquire()
        } else if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }
}
