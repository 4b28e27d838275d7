package unnamed

/** The pages (key points) of books' summaries, each with its audio. */
interface BookPageStorage {
    /** The pages of [bookId] as last fetched; empty before the first fetch. */
    suspend fun getPages(bookId: String): List<ChapterEntry>
}
