package unnamed

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.Player

/** Moves through the summary's pages and publishes them as the session's queue. */
class SummaryQueueNavigator(
    private val session: MediaSessionCompat,
    private val controller: SummaryPlayerController,
) {
    fun onSkipToNext(player: Player) {
        player.seekToNextMediaItem()
    }

    fun onSkipToPrevious(player: Player) {
        player.seekToPreviousMediaItem()
    }

    /** Queue item ids are the pages' indexes; an id outside the queue is ignored. */
    fun onSkipToQueueItem(player: Player, id: Long) {
        if (id in 0 until player.mediaItemCount) player.seekTo(id.toInt(), 0)
    }

    fun onTimelineChanged(player: Player) {
        val queue = (0 until player.mediaItemCount).map { index ->
            val item = player.getMediaItemAt(index)
            val description = MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId)
                .setTitle(item.mediaMetadata.title)
                .setSubtitle(item.mediaMetadata.artist)
                .build()
            MediaSessionCompat.QueueItem(description, index.toLong())
        }
        session.setQueue(queue)
    }
}
