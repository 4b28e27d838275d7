package unnamed

/** Where the pages of a book's summary are fetched from (the content backend). */
fun interface SummaryPagesSource {
    suspend fun fetchPages(bookId: String): List<ChapterEntry>
}
