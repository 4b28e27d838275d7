package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import com.miretra.books.R

/**
 * The notification of the summary player, with media controls that drive it. It shows while
 * the player has something to play and goes when the player is idle; [listener] hears both.
 * Each setting takes effect on the next [invalidate].
 */
class PlayerNotifications(
    private val context: Context,
    private val descriptionAdapter: SummaryDescriptionAdapter,
    private val listener: ServiceNotificationListener,
) {
    var mediaSessionToken: MediaSessionCompat.Token? = null
    var colorized = false
    var color = 0
    var visibility = NotificationCompat.VISIBILITY_PRIVATE
    var priority = NotificationCompat.PRIORITY_LOW
    var useNextActionInCompactView = false
    var usePreviousActionInCompactView = false

    private var player: Player? = null
    private var posted = false

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            invalidate()
        }
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val player = player ?: return
            when (intent.action) {
                ACTION_PLAY -> {
                    if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition(0)
                    player.play()
                }
                ACTION_PAUSE -> player.pause()
                ACTION_PREVIOUS -> player.seekToPreviousMediaItem()
                ACTION_NEXT -> player.seekToNextMediaItem()
            }
        }
    }

    fun setPlayer(player: Player?) {
        val previous = this.player
        if (previous === player) return
        previous?.removeListener(playerListener)
        if (previous == null) {
            val filter = IntentFilter().apply { ACTIONS.forEach(::addAction) }
            ContextCompat.registerReceiver(context, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else if (player == null) {
            context.unregisterReceiver(actionReceiver)
        }
        this.player = player
        player?.addListener(playerListener)
        invalidate()
    }

    fun invalidate() {
        val player = player
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (player == null || player.playbackState == Player.STATE_IDLE || player.mediaItemCount == 0) {
            manager.cancel(NOTIFICATION_ID)
            if (posted) {
                posted = false
                listener.onNotificationCancelled(NOTIFICATION_ID)
            }
            return
        }
        // Ongoing while it plays or is about to: the service stays in the foreground then.
        val ongoing = player.playWhenReady &&
            (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING)
        val notification = build(player, ongoing)
        manager.notify(NOTIFICATION_ID, notification)
        posted = true
        listener.onNotificationPosted(NOTIFICATION_ID, notification, ongoing)
    }

    private fun build(player: Player, ongoing: Boolean): Notification {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(descriptionAdapter.getCurrentContentTitle(player))
            .setContentText(descriptionAdapter.getCurrentContentText(player))
            .setContentIntent(descriptionAdapter.createCurrentContentIntent(player))
            .setColorized(colorized)
            .setColor(color)
            .setVisibility(visibility)
            .setPriority(priority)
            .setOngoing(ongoing)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
        val compact = ArrayList<Int>()
        var index = 0
        if (player.hasPreviousMediaItem()) {
            builder.addAction(android.R.drawable.ic_media_previous, context.getString(R.string.summary_audio_previous), action(ACTION_PREVIOUS))
            if (usePreviousActionInCompactView) compact += index
            index++
        }
        if (player.playWhenReady) {
            builder.addAction(android.R.drawable.ic_media_pause, context.getString(R.string.summary_audio_pause), action(ACTION_PAUSE))
        } else {
            builder.addAction(android.R.drawable.ic_media_play, context.getString(R.string.summary_audio_play), action(ACTION_PLAY))
        }
        compact += index++
        if (player.hasNextMediaItem()) {
            builder.addAction(android.R.drawable.ic_media_next, context.getString(R.string.summary_audio_next), action(ACTION_NEXT))
            if (useNextActionInCompactView) compact += index
        }
        builder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSessionToken)
                .setShowActionsInCompactView(*compact.toIntArray()),
        )
        return builder.build()
    }

    private fun action(action: String): PendingIntent = PendingIntent.getBroadcast(
        context,
        ACTIONS.indexOf(action),
        Intent(action).setPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    companion object {
        const val CHANNEL_ID = "SUMMARY_PLAYBACK_NOTIFICATION_CHANNEL"
        const val NOTIFICATION_ID = 3
        private const val ACTION_PLAY = "com.miretra.books.summary_audio.PLAY"
        private const val ACTION_PAUSE = "com.miretra.books.summary_audio.PAUSE"
        private const val ACTION_PREVIOUS = "com.miretra.books.summary_audio.PREVIOUS"
        private const val ACTION_NEXT = "com.miretra.books.summary_audio.NEXT"
        private val ACTIONS = listOf(ACTION_PLAY, ACTION_PAUSE, ACTION_PREVIOUS, ACTION_NEXT)
    }
}
