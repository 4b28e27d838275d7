package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import project.entity.book.Book

/** Turns a book's summary into what the summary player plays: one item per page with audio. */
class PlaybackHelper {
    /** Each page plays its first audio; pages without audio are left out. */
    fun setupBookSummaryAudio(book: Book, summary: List<ChapterEntry>): List<MediaItem> =
        summary.mapNotNull { page ->
            val audio = page.audioItems.firstOrNull() ?: return@mapNotNull null
            MediaItem.Builder()
                .setMediaId(audio.id)
                .setUri(audio.url)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(page.title)
                        .setArtist(book.author())
                        .setAlbumTitle(book.title())
                        .setDurationMs(audio.duration * 1000L)
                        .build(),
                )
                .build()
        }
}
