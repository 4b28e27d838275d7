/*
 * Builds a UI view of a Recap that copies its title fields and prepares its book list. Equality
 * and hashing cover the id, the titles, the subtitle and the books, so unchanged states compare
 * equal.
 */
package unnamed

internal class RecapUiState(
    recap: Recap,
    finishedBooks: Set<String>,
) : Identifiable {

    override val id = recap.id
    val title = recap.title
    val titleToHighlight = recap.titleToHighlight
    val subtitle = recap.subtitle
    /**
     * Books are deduplicated by bookId, keeping the first of each id, and marked seen when their
     * id is in finishedBooks, then sorted; for example, ids a, b, a with b finished give a, and b
     * marked seen.
     */
    val books = recap.books.distinctBy { it.bookId }
        .map { book ->
            if (book.bookId in finishedBooks) book.copy(isSeen = true) else book
        }
        .sortedWith(SortComparator(1))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecapUiState) return false
        return id == other.id &&
                title == other.title &&
                titleToHighlight == other.titleToHighlight &&
                subtitle == other.subtitle &&
                books == other.books
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleToHighlight.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + books.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecapUiState(id=$id, title=$title, titleToHighlight=$titleToHighlight, subtitle=$subtitle, books=$books)"
    }
}
