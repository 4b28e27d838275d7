/*
 * Builds the recap screen entry for one book from a list of book recaps and saved text segments.
 * It picks the active recap, then builds a display list in a fixed order: an action item for the
 * title and body, a popular item per top highlight, a footer per user highlight whose letters
 * differ from the main text, and a closing success title. Each item carries a saved segment for
 * that book with the same letters if one exists, otherwise a newly built segment, plus a flag
 * saying which. With no recaps it returns EmptyRecap.
 */
package unnamed

class ReviewListMapper(
    private val viewModel: RecapViewModel
) : suspend (List<BookRecap>?, List<TextSegmentSource>?, String) -> Any {

    override suspend fun invoke(
        index: List<BookRecap>?,
        state: List<TextSegmentSource>?,
        key: String
    ): Any {
        // A null or empty recap list returns EmptyRecap here, so the code below can rely on at
        // least one recap.
        val itemsFinal: List<BookRecap> = index?.takeIf(List<BookRecap>::isNotEmpty) ?: return EmptyRecap

        // Falls back to the first recap when the requested key matches none of them
        val threadHasMatch: Boolean = itemsFinal.any { thread -> thread.book.id == key }
        // For example, key "b9" with recaps for "b1" and "b2" gives activeKey "b1".
        val activeKey: String = if (threadHasMatch) key else itemsFinal.firstOrNull()?.book?.id ?: key
        val resultsFinal: List<TextSegmentSource> = state ?: emptyList()
        val keysList = itemsFinal.map { it.book }
        val currentThread = itemsFinal.find { thread -> thread.book.id == activeKey }

        val displayList: List<Any> = if (currentThread != null) {
            // Texts are compared by their letters only
            val textMap = resultsFinal
                .filter { item -> item.bookId == activeKey }
                .associateBy { item1 -> item1.text.filter { it.isLetter() } }

            val rawText = "${currentThread.title}\n${currentThread.body}"
            val mainText = rawText.filter { it.isLetter() }
            val mainMatch = textMap[mainText]

            // When no saved segment matches, a new one is built over the full title and body text,
            // with an id made from the book id.
            val actionEntity: TextSegmentSource = mainMatch ?: TextSegment(
                "${currentThread.book.id}_action",
                currentThread.book.id,
                rawText,
                0L,
                0,
                0,
                0,
                rawText.length
            )

            // The action item always comes first; its last argument tells whether a saved segment
            // was found.
            val collectionElements = mutableListOf<Any>(
                ActionItem(
                    currentThread.book.id,
                    currentThread.title,
                    currentThread.body,
                    actionEntity,
                    mainMatch != null
                )
            )

            // The recap's passages are kept on page -1, outside the summary's pages, by their place.
            for ((place, passage) in currentThread.highlightsTop.withIndex()) {
                // For example, the first top highlight of book "b1" gets the id "b1_popular_0", so
                // ids stay unique per book and place.
                val highlight = TextSegment("${activeKey}_popular_$place", activeKey, passage, 0L, -1, place, 0, passage.length)
                val hMatch = textMap[highlight.text.filter { c -> c.isLetter() }]
                collectionElements.add(
                    PopularItem(
                        highlight.id,
                        highlight.text,
                        if (hMatch != null) hMatch else highlight,
                        hMatch != null
                    )
                )
            }

            for ((place, passage) in currentThread.highlightsUser.withIndex()) {
                val footer = TextSegment("${activeKey}_user_$place", activeKey, passage, 0L, -1, place, 0, passage.length)
                val footerText = footer.text.filter { c -> c.isLetter() }
                // A user highlight with the same letters as the title and body is left out, so
                // that text is not shown twice.
                if (footerText != mainText) {
                    val fMatch = textMap[footerText]
                    collectionElements.add(
                        RecapFooter(
                            footer.id,
                            footer.text,
                            if (fMatch != null) fMatch else footer,
                            fMatch != null
                        )
                    )
                }
            }

            val titleId = "${currentThread.book.id}_success"
            // The success title is always the last element of the display list.
            collectionElements.add(SuccessTitle(titleId))

            collectionElements.toList()
        } else {
            // With no recap for activeKey, the display list is empty.
            emptyList()
        }

        // keysList holds the book of every recap, whichever one is active.
        return RecapEntry(currentThread?.book, keysList, displayList, activeKey)
    }
}
