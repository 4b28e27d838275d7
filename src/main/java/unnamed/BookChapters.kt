package unnamed

import androidx.media3.common.MediaItem
import feature.book_playback.BookPlaybackService
import org.koin.java.KoinJavaComponent

/** The playable chapters of a book: its summary's pages that have audio, fetched anew. */
object BookChapters {
    /**
     * [voiceover] picks each chapter's audio; a chapter without that voice plays its first one.
     * The service's statistics take the book and the voice it is heard in.
     */
    suspend fun load(service: BookPlaybackService, book: BookInfo, voiceover: String?): List<MediaItem> {
        val pages = KoinJavaComponent.get<SurveyPageRepository>(SurveyPageRepository::class.java)
        pages.refresh(book.id)
        val chapters = pages.getPages(book.id).filter { it.audioItems.isNotEmpty() }
        if (chapters.isEmpty()) throw IllegalStateException("No audio for book ${book.id}")
        val items = BookPlaybackService.buildChapterItems(book, chapters, voiceover.orEmpty())
        val seconds = chapters.sumOf { chapter -> chapter.audioItems.first().duration }
        service.stats.books[book.id] = Value(
            chapters.size, 0, seconds / 60, book.id, "", book.title, book.cover, "", "", book.author,
            "", "", "", "", emptyList<Any>(), emptyList<Any>(),
        )
        val first = items.first()
        service.stats.chapters[book.id] = Voiceover(
            (first.mediaMetadata.durationMs ?: 0L).div(1000).toInt(),
            0,
            first.localConfiguration?.uri.toString(),
            first.mediaMetadata.subtitle?.toString().orEmpty(),
            null,
            true,
        )
        return items
    }
}
