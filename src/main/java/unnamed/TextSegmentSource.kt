package unnamed

/** A piece of a book's text kept by the reader, such as TextSegment. */
interface TextSegmentSource {
    val id: String
    val bookId: String
    val text: String
    val timestamp: Long
    val keyPointIndex: Int
}
