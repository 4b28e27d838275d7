package unnamed

import kotlinx.serialization.Serializable

/** One page (key point) of a book's summary, with its audio in each voice. */
@Serializable
data class ChapterEntry(
    val id: String,
    val title: String,
    val audioItems: List<ChapterAudio> = emptyList(),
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
