/*
 * Connects a Media3 player to a MediaSessionCompat in both directions. setPlayer moves the player
 * listener from the old player to the new one, installs the session callback and publishes at
 * once. Session transport commands go straight to the player, while skip commands go through
 * queueNavigator with the current player. After each batch of player events, publish rewrites the
 * session's playback state and metadata and then tells the navigator about the timeline.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.Player

/**
 * Connects a player to a media session: the session's transport controls drive the player, and
 * the player's state and current item show in the session. Queue commands go to [queueNavigator].
 */
class SessionConnector(private val session: MediaSessionCompat) {
    /**
     * While null, publish leaves out the skip actions and the session's skip commands do nothing.
     * publish reads it only when it runs, so a later change shows on the next player event.
     */
    var queueNavigator: SummaryQueueNavigator? = null

    /** Those that take the session's commands besides the player: the queue navigator. */
    val commandReceivers = ArrayList<Any>()

    private var player: Player? = null

    /**
     * onEvents fires once for each batch of player changes, so the session is rewritten once per
     * batch.
     */
    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            publish(player)
        }
    }

    private val callback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            // Commands that arrive with no player attached are dropped.
            val player = player ?: return
            // Play at the end starts the queue again.
            if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition(0)
            // A player that is idle (new, stopped or failed) has to be prepared again before play
            // loads media.
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
            player.play()
        }

        override fun onPause() {
            player?.pause()
        }

        override fun onStop() {
            player?.stop()
        }

        override fun onSeekTo(pos: Long) {
            player?.seekTo(pos)
        }

        override fun onSkipToNext() {
            player?.let { queueNavigator?.onSkipToNext(it) }
        }

        override fun onSkipToPrevious() {
            player?.let { queueNavigator?.onSkipToPrevious(it) }
        }

        override fun onSkipToQueueItem(id: Long) {
            player?.let { queueNavigator?.onSkipToQueueItem(it, id) }
        }
    }

    fun setPlayer(player: Player?) {
        // Detaching the old player first stops a replaced player from still writing into the
        // session.
        this.player?.removeListener(playerListener)
        this.player = player
        if (player == null) {
            session.setCallback(null)
            return
        }
        player.addListener(playerListener)
        // Session commands arrive on the looper of the thread that calls setPlayer, or on the main
        // looper when that thread has none.
        session.setCallback(callback, Handler(Looper.myLooper() ?: Looper.getMainLooper()))
        publish(player)
    }

    private fun publish(player: Player) {
        // The order of these cases matters. An error wins over every state, and ENDED becomes
        // STOPPED, which SessionCallback takes as its cue to stop the service. Buffering counts
        // only while play is wanted, so READY or BUFFERING with playWhenReady false both become
        // PAUSED.
        val state = when {
            player.playerError != null -> PlaybackStateCompat.STATE_ERROR
            player.playbackState == Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            player.playbackState == Player.STATE_BUFFERING && player.playWhenReady -> PlaybackStateCompat.STATE_BUFFERING
            player.playWhenReady -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO
        if (queueNavigator != null) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
        }
        val builder = PlaybackStateCompat.Builder()
            .setActions(actions)
            .setState(state, player.currentPosition, if (state == PlaybackStateCompat.STATE_PLAYING) player.playbackParameters.speed else 0f)
            .setActiveQueueItemId(player.currentMediaItemIndex.toLong())
        player.playerError?.let { builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, it.message) }
        session.setPlaybackState(builder.build())
        val metadata = player.mediaMetadata
        session.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, player.currentMediaItem?.mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.title?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, metadata.artist?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, metadata.albumTitle?.toString())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration.coerceAtLeast(-1))
                .build(),
        )
        // Runs on every publish, not only when the timeline changes.
        queueNavigator?.onTimelineChanged(player)
    }
}
