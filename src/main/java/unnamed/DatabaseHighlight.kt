/*
 * Holds one stored highlight for a book: its text range, type, timestamp and optional sentences.
 */
package unnamed

data class DatabaseHighlight(
  val id: String,
  val bookId: String,
  val text: String,
  val timestamp: Long,
  val keyPointIndex: Int,
  val start: Int,
  val end: Int,
  val type: String,
  val componentIndex: Int?,
  val narrator: String?,
  val sentences: List<App.DatabaseSentence>?
)
