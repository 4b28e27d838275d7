/*
 * One book list item: a book pair plus flags for saved state and bookmark visibility, compared by
 * value.
 */
package unnamed

import kotlin.Pair

data class Entry(
    val book: Pair<*, *>,
    val isSaved: Boolean,
    val isBookmarkVisible: Boolean
) : BookListItem {
    /**
     * Repeats the data class's three-field comparison; the Pair is compared with its own equals,
     * so both of its components decide.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is Entry &&
            book == other.book &&
            isSaved == other.isSaved &&
            isBookmarkVisible == other.isBookmarkVisible
    }

    override fun hashCode(): Int {
        var result: Int = book.hashCode()
        result = result * 31 + (isSaved).hashCode()
        result = result * 31 + (isBookmarkVisible).hashCode()
        return result
    }

    override fun toString(): String {
        return "Entry(book=$book, isSaved=$isSaved, isBookmarkVisible=$isBookmarkVisible)"
    }
}
