/*
 * Holds one list section of books, with an optional title and a click handler, passing a fixed
 * number to BaseItem.
 */
package unnamed

data class BooksItem(
    val titleData: SectionTitleData?,
    val books: List<BookBasic> = emptyList(),
    val bookClickAction: (BookClickType) -> Unit = {}
) : BaseItem(41247) {

    override fun titleData(): SectionTitleData? = titleData

    override fun toString(): String =
        "Books(titleData=" + titleData + ", books=" + books + ", bookClickAction=" + bookClickAction + ")"

}
