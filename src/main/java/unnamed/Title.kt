/*
 * Summary item with an empty id whose title is the stored content.
 */
package unnamed

data class Title(val content: String) : SummaryItem {
    override val id get() = ""
    override fun title() = content
}
