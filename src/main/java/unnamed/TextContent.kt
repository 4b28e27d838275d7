/*
 * Summary item wrapping text content, compared and hashed by content alone; every instance reports
 * the same fixed id.
 */
package unnamed

class TextContent(override val content: String) : SummaryItem {

	override val id: String
		get() = ""

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextContent) return false
		if (content != other.content) return false
		return true
	}

	override fun hashCode(): Int = content.hashCode()

	override fun toString(): String = "Text(content=$content)"

}
