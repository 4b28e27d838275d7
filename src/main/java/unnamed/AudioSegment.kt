/*
 * Holds one audio key point, and its init block rejects a negative start or end and any end that
 * is not strictly after the start.
 */
package unnamed

data class AudioSegment(
    override val id: String,
    override val bookId: String,
    override val text: String,
    override val timestamp: Long,
    override val keyPointIndex: Int,
    val startMillis: Int,
    val endMillis: Int,
    val narrator: String?,
    val sentences: List<*>?
) : KeyPoint {
    init {
        require(startMillis >= 0 && endMillis >= 0) { "startMillis and endMillis must be greater than 0" }
        // For example 0 to 0 fails this check while 0 to 1500 passes; a failed require throws
        // IllegalArgumentException.
        require(endMillis > startMillis) { "endMillis must be greater than startMillis" }
    }

    override fun toString(): String {
        return "Audio(id=$id, bookId=$bookId, text=$text, timestamp=$timestamp, keyPointIndex=$keyPointIndex, " +
            "startMillis=$startMillis, endMillis=$endMillis, narrator=$narrator, sentences=$sentences)"
    }
}
