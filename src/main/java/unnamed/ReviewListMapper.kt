package unnamed

/**
 * Builds a NamedEntry for the active recap from recaps and stored results keyed by letters-only
 * text.
 */
class ReviewListMapper(
    private val viewModel: RecapViewModel
) : suspend (List<BookRecap>?, List<BookResult2>?, String) -> Any {

    override suspend fun invoke(
        index: List<BookRecap>?,
        state: List<BookResult2>?,
        key: String
    ): Any {
        // A null or empty recap list gives EmptyRecap, so itemsFinal is never empty below.
        val itemsFinal: List<BookRecap> = index?.takeIf(List<BookRecap>::isNotEmpty) ?: return EmptyRecap

        val authToken = viewModel.stateHolder.value

        // Falls back to the first recap when the requested key matches none of them
        val threadHasMatch: Boolean = itemsFinal.any { thread -> thread.info.id == key }
        val activeKey: String = if (threadHasMatch) key else itemsFinal.firstOrNull()?.info?.id ?: key
        val resultsFinal: List<BookResult2> = state ?: emptyList()
        val keysList = itemsFinal.map { it.info }
        val currentThread = itemsFinal.find { thread -> thread.info.id == activeKey }

        val displayList: List<Any> = if (currentThread != null) {
            // Texts are compared by their letters only
            val textMap = resultsFinal
                .filter { item -> item.recapId() == activeKey }
                .associateBy { item1 -> item1.getText().filter { it.isLetter() } }

            val rawText = "${currentThread.text}\n${currentThread.body}"
            val mainText = rawText.filter { it.isLetter() }
            val mainMatch = textMap[mainText]

            // Without a stored match, the new segment spans the whole of rawText, e.g. offsets 0
            // to 11 for "Title\nBody".
            val actionEntity: BookResult2 = mainMatch ?: TextSegment(
                "${currentThread.info.id}_action",
                currentThread.info.id,
                rawText,
                0L,
                0,
                0,
                0,
                rawText.length
            )

            val collectionElements = mutableListOf<Any>(
                ActionItem(
                    currentThread.info.id,
                    currentThread.text,
                    currentThread.body,
                    actionEntity,
                    mainMatch != null
                )
            )

            for (highlight in currentThread.highlights) {
                val hMatch = textMap[highlight.getText().filter { c -> c.isLetter() }]
                collectionElements.add(
                    PopularItem(
                        highlight.getId(),
                        highlight.getText(),
                        if (hMatch != null) hMatch else highlight,
                        hMatch != null
                    )
                )
            }

            for (footer in currentThread.footers) {
                val footerText = footer.getText().filter { c -> c.isLetter() }
                // A footer whose letters equal the main text is skipped, so that text is not
                // listed twice.
                if (footerText != mainText) {
                    val fMatch = textMap[footerText]
                    collectionElements.add(
                        RecapFooter(
                            footer.getId(),
                            footer.getText(),
                            if (fMatch != null) fMatch else footer,
                            fMatch != null
                        )
                    )
                }
            }

            val titleId = "${currentThread.info.id}_success"
            // The success title is always the last element.
            collectionElements.add(SuccessTitle(titleId))

            collectionElements.toList()
        } else {
            emptyList()
        }

        // keysList holds the info of every recap, not only the active one.
        return NamedEntry(authToken, keysList, displayList, activeKey)
    }
}
