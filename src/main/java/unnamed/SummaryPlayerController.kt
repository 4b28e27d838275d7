package unnamed

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The summary audio player and what the playing service joins to it: the session connector, the
 * notification and the notification's texts.
 */
class SummaryPlayerController(val context: Context, val audioPlayer: ExoPlayer) {
    var sessionConnector: SessionConnector? = null
    var descriptionAdapter: SummaryDescriptionAdapter? = null
    var notifications: PlayerNotifications? = null

    fun addListener(listener: Player.Listener) {
        audioPlayer.addListener(listener)
    }
}
