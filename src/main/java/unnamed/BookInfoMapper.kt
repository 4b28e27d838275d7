package unnamed

import project.entity.book.Book

/** A book as the player shows it, with the number of its chapters (the summary's key points). */
data class PlayableBook(
    val id: String,
    val title: String,
    val author: String,
    val coverUrl: String,
    val chapterCount: Int,
)

object BookInfoMapper {
    /** The book of a (book, progress) pair; null when the pair holds no book. */
    @JvmStatic
    fun fromPair(pair: Pair<*, *>): PlayableBook? {
        val book = pair.first as? Book ?: return null
        return PlayableBook(book.id, book.title(), book.author(), book.imageUrl(), book.keyPointsCount())
    }

    /** The few fields of [book] that the player shows. */
    @JvmStatic
    fun toInfo(book: Book): BookInfo = BookInfo(book.id, book.title(), book.imageUrl(), book.author())
}
