/*
 * Describes a span of a book's text at a key point and component, and checks its indices when it
 * is constructed.
 */
package unnamed

data class TextSegment(
    override val id: String,
    override val bookId: String,
    override val text: String,
    override val timestamp: Long,
    override val keyPointIndex: Int,
    val componentIndex: Int,
    val startCharIndex: Int,
    val endCharIndex: Int,
) : TextSegmentSource {
    /**
     * The checks run in order through CoroutineErrors.reportInvalid. A componentIndex of 0 passes;
     * only negative values are reported.
     */
    init {
        if (componentIndex < 0) {
            CoroutineErrors.reportInvalid("componentIndex must be greater than 0")
        }
        // Reported when either index is negative.
        if (startCharIndex < 0 || endCharIndex < 0) {
            CoroutineErrors.reportInvalid("startCharIndex and endCharIndex must be greater than 0")
        }
        // The span must not be empty: start 5 with end 5 is reported, while start 5 with end 6
        // passes.
        if (endCharIndex <= startCharIndex) {
            CoroutineErrors.reportInvalid("endCharIndex must be greater than startCharIndex")
        }
    }

    override fun toString(): String {
        return "Text(id=" + id + ", bookId=" + bookId + ", text=" + text + ", timestamp=" + timestamp +
            ", keyPointIndex=" + keyPointIndex + ", componentIndex=" + componentIndex +
            ", startCharIndex=" + startCharIndex + ", endCharIndex=" + endCharIndex + ")"
    }
}
