package unnamed

import kotlinx.serialization.Serializable
import project.entity.book.summary.AtomicContent

/** One page (key point) of a book's summary: its text, and its audio in each voice. */
@Serializable
data class ChapterEntry(
    val id: String,
    val title: String,
    val audioItems: List<ChapterAudio> = emptyList(),
    val items: List<AtomicContent> = emptyList(),
) {
    fun title(): String = title

    fun audios(): List<ChapterAudio> = audioItems
}

/** The audio of one page in one voice ([variant]), [duration] seconds long. */
@Serializable
data class ChapterAudio(
    val id: String,
    val url: String,
    val variant: String,
    val duration: Int,
) {
    fun id(): String = id

    fun audioUrl(): String = url

    fun variantKey(): String = variant

    fun durationSeconds(): Int = duration
}
