/*
 * Screen state for rating several books: shared stats, per-book feedback keyed by id, and an
 * optional focused book.
 */
package unnamed

data class BookRateMultipleUIState(
    val stats: StateValue,
    val feedbacks: Map<String, FeedbackState>,
    val focusedBookId: String?,
) {
    constructor(feedbacks: LinkedHashMap<String, FeedbackState>) : this(
        stats = StateValue(),
        feedbacks = feedbacks,
        focusedBookId = null,
    )

    /**
     * False when every rating is zero or the map is empty.
     */
    val hasActiveFeedback: Boolean
        get() = feedbacks.values.any { it.rating != 0 }
}
