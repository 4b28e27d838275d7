/*
 * Page-tagged record whose integer items are joined into text blocks separated by blank lines.
 */
package unnamed

data class Insight(
    val id: String,
    val page: Int,
    val items: List<Int>,
) {
    fun formatItems(): String =
        items.joinToString(separator = "\n\n", transform = ItemTextFormatter(5))
}
