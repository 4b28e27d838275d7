package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** The book a media item belongs to: its metadata's "EXTRAS_BOOK_ID" extra. */
object BookIds {
    @JvmStatic
    fun bookIdOf(item: MediaItem): String? = item.mediaMetadata.extras?.getString("EXTRAS_BOOK_ID")

    /** The book of the player's current item; null when nothing is current. */
    @JvmStatic
    fun currentBookId(player: Player): String? = player.currentMediaItem?.let(::bookIdOf)
}
